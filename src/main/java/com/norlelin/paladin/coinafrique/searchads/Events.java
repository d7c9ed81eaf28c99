package com.norlelin.paladin.coinafrique.searchads;

/**
 * Each nested class is an empty marker event with no payload.
 */
public class Events {

    /**
     *  Event posted when the search result fragment has been created.
     */
    public static class SearchResultFragmentCreatedEvent {

    }

}
