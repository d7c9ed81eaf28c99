package com.norlelin.paladin.coinafrique.data.fcm;

/**
 * Extra data of a search-alert push, read with Gson. filter is the saved search as a query
 * string, and id identifies the alert.
 */
public class SearchAlertNotification {

    public String id;
    public String title;
    public String body;
    public String filter;
}
