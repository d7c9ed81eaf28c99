/*
 * Minimal social-friend record holding only an id and a name.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APIFacebookFriend {

    public String id;

    public String name;

}
