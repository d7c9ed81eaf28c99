/*
 * Request body sending a token together with a list of User objects and a list of
 * APIFacebookFriend entries.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.entity.User;

import java.util.ArrayList;

public class APIFindFriendPayload {

    public String token;

    public ArrayList<User> friends;

    public ArrayList<APIFacebookFriend> social_friends;

}
