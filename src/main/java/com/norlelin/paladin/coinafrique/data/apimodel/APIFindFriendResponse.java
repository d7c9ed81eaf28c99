/*
 * Response with string error and message fields and a list of User objects in data.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.entity.User;

import java.util.ArrayList;

public class APIFindFriendResponse {

    public String error;

    public String message;

    public ArrayList<User> data;

}
