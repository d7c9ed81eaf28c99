/*
 * Host activity callbacks for sign-in prompts and for closing the results screen.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

interface SearchResultInteraction {
    fun launchAuthentication(title: String, text: String)
    fun finishSearchResult()
}
