/*
 * Ends an ad report request with a single status on ReportAdCallback. Calls that fail before any
 * reply are also logged as non-fatal exceptions.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only the HTTP status is read: any 2xx reports 0.
 */
class ReportAdResponseCallback(private val callback: AdsRepositoryInt.ReportAdCallback?) : Callback<Void> {

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        callback?.onReportFinished(if (response.isSuccessful) RepositoryStatus.SUCCESS else RepositoryStatus.SERVER_RESPONSE_ERROR)
    }

    /**
     * Only failures with no HTTP reply are logged; an error status from the server is not.
     */
    override fun onFailure(call: Call<Void>, t: Throwable) {
        CrashlyticsEvent.logNonFatalException(t)
        callback?.onReportFinished(RepositoryStatus.NETWORK_ERROR)
    }
}
