package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.entity.User;

/**
 * A subscription model which represent the updated response structure from the API
 */
public class APISubscriptionV2 {
    /**
     * Field names double as the response keys, so renaming one stops that value from being read.
     */
    public User following;
    public User user;
    public String state;
    public String events;
    public String last_update;
}
