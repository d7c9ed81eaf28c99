/*
 * Plain holder for a broadcast's title and message text.
 */
package com.norlelin.paladin.coinafrique.fcm.model;

public class BroadcastMessage {
    public String message;
    public String title;
}
