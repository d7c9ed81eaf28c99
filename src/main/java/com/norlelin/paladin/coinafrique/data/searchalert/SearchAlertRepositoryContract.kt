/*
 * Declares the search alert operations and the callbacks through which each one reports success,
 * server errors and network errors.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

import java.util.ArrayList

interface SearchAlertRepositoryContract {
    interface FetchAlertListCallback {
        fun onFetchAllSearchList()
        fun onFetchSearchListError(code: Int)
        /**
         * In the repository, 100 means offline and 300 a failed request or a missing body.
         */
        fun onNetworkError(serverResponseError: Int)
        fun onFetchSearchListSucceed(body: SearchAlertList)
    }

    interface DeleteAlertCallback {
        fun onAlertNotFoundError()
        fun onDeleteSearchSuccessful()
        fun onDeleteSearchFailed()
        fun onNetworkError(errorCode: Int)
    }

    interface CreateSearchAlertCallback {
        fun onNetworkError(repoStatus: Int)
        /**
         * response is null when no failure payload could be read.
         */
        fun onSearchCreatedFailed(response: CreateSearchAlertResponse?, responseCode: Int)
        fun onSearchCreatedSucceed(response: CreateSearchAlertResponse, responseCode: Int)
    }

    fun createSearchAlert(
        filter: String?,
        searchTitle: String?,
        notificationType: ArrayList<SearchAlertNotificationType>,
        email: String?,
        callback: CreateSearchAlertCallback
    )

    /**
     * Defaults are offset 0 and refresh true, so a bare call reloads the first page from the
     * server when online.
     */
    fun getSearchAlertList(
        offset: Int = 0,
        callback: FetchAlertListCallback,
        refresh: Boolean = true
    )

    fun deleteSearchAlert(alertId: Int, callback: DeleteAlertCallback)
}
