/*
 * Backs the platform's recent-search suggestions store. The constructor registers the authority
 * and the query-only database mode, and clearHistory reuses the same two constants so it wipes the
 * store the provider reads.
 */
package com.norlelin.paladin.coinafrique.ads.provider;

import android.content.Context;
import android.content.SearchRecentSuggestionsProvider;
import android.provider.SearchRecentSuggestions;

public class RecentSearchProvider extends SearchRecentSuggestionsProvider {

    public static final String AUTHORITY = "com.norlelin.paladin.coinafrique.RecentSearchProvider";

    public static final int MODE = DATABASE_MODE_QUERIES;

    /**
     * setupSuggestions is called here because the framework needs the authority and mode set
     * before the provider answers any query.
     */
    public RecentSearchProvider () {
        setupSuggestions(AUTHORITY, MODE);
    }

    /**
     * Clear the suggestion data
     * @param context: App context
     */
    public static void clearHistory(Context context) {
        // The helper must get the provider's exact authority and mode, or it would address a
        // different store.
        SearchRecentSuggestions suggestions =  new SearchRecentSuggestions(context,
                RecentSearchProvider.AUTHORITY, RecentSearchProvider.MODE);
        suggestions.clearHistory();
    }
}
