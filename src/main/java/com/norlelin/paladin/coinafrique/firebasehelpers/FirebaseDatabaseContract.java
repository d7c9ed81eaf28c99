/*
 * Names Realtime Database paths: the "users" node with its "lastOnline" child, and the "presence"
 * node.
 */
package com.norlelin.paladin.coinafrique.firebasehelpers;

public class FirebaseDatabaseContract {

    public FirebaseDatabaseContract() {

    }

    public static class Users {
        public static final String TABLE_NAME = "users";
        public static final String COLUMN_NAME_STATE = "lastOnline";
    }

    public static class Presence {
        public static final String TABLE_NAME = "presence";
    }

}
