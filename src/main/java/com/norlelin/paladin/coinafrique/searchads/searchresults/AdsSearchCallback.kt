/*
 * Turns the repository's callback-style search result into events on a PublishSubject. On success
 * it emits one SearchResponse with the ads, the saved alert rule and the status, hands the rule to
 * the presenter's search alert update, then completes the subject. On failure the subject ends
 * with a RepositoryError carrying the status.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import com.norlelin.paladin.coinafrique.data.RepositoryError
import com.norlelin.paladin.coinafrique.data.apimodel.SearchAlertRule
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import io.reactivex.subjects.PublishSubject

internal class AdsSearchCallback(
    private val subject: PublishSubject<SearchResponse>,
    private val searchResultsPresenter: SearchResultsPresenter
) : AdsRepositoryInt.SearchResultsCallback {
    override fun onSearchResultsAdsLoaded(
        ads: List<AdAccessor>,
        savedSearch: SearchAlertRule?,
        status: Int
    ) {
        subject.onNext(
            SearchResponse(
                ads,
                savedSearch,
                status
            )
        )
        searchResultsPresenter.updateSearchAlert(savedSearch)
        subject.onComplete()
    }

    override fun onSearchResultsAdsFailed(status: Int) {
        subject.onError(RepositoryError(status))
    }

}
