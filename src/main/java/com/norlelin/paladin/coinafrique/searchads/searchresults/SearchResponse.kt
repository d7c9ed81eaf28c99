/*
 * Carries one page of search results: the ads, the saved alert rule if there is one, and the
 * repository status.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import com.norlelin.paladin.coinafrique.data.apimodel.SearchAlertRule
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor

class SearchResponse(
    val ads: List<AdAccessor>,
    val searchAlertRule: SearchAlertRule?,
    val repoStatus: Int
)
