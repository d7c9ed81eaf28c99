/*
 * List response whose count arrives as a String, alongside the User objects in results.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.entity.User;

import java.util.ArrayList;

public class APISubscribeListResponse {

    public String count;

    public ArrayList<User> results;

}
