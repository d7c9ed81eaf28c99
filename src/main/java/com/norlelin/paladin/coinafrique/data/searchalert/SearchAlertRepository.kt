/*
 * Sends create, delete and list requests for search alerts to the API and keeps the local alert
 * table in step with the server's answers. Each call checks connectivity first. When offline,
 * create and delete report code 100 and listing falls back to the table, while a failed request
 * reports 300. Database work runs in coroutines on the IO context, and list results are handed
 * back on the Main context. The next and previous links live in the companion object, so every
 * instance shares them, and they decide when a request for a later page stops early.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

import com.norlelin.paladin.coinafrique.data.entity.Alert
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.coroutines.CoroutineContextProvider
import com.norlelin.paladin.coinafrique.data.dao.AlertDAO
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.google.common.collect.Lists
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchAlertRepository(
        private val mNetworkUtils: INetworkUtils,
        private val mAPIService: CoinAfriqueAPIServiceV2,
        val mAlertDAO: AlertDAO,
        val contextPool: CoroutineContextProvider = CoroutineContextProvider()) : SearchAlertRepositoryContract, CoroutineScope {

    /**
     * Because this is the scope's context, a bare launch, as in deleteSearchAlert, also runs on
     * IO.
     */
    override val coroutineContext = contextPool.IO

    override fun createSearchAlert(filterQuery: String?, searchTitle: String?, notificationType: java.util.ArrayList<SearchAlertNotificationType>, email: String?, callback: SearchAlertRepositoryContract.CreateSearchAlertCallback) {
        if (mNetworkUtils.checkConnectivity()) {
            // filterQuery and searchTitle must be non-null; the !! throws before any request is
            // sent.
            val payload = CreateSearchAlertPayload(notificationType, email, filterQuery!!, searchTitle!!)
            mAPIService.createSearchAlert(payload).enqueue(object : Callback<CreateSearchAlertResponse> {
                override fun onFailure(call: Call<CreateSearchAlertResponse>, t: Throwable) {
                    callback.onNetworkError(300)
                }

                override fun onResponse(call: Call<CreateSearchAlertResponse>, response: Response<CreateSearchAlertResponse>) {
                    LogUtils.LOGD("SearchAlertRepo", "CreateAlerteResponse Recieved")
                    // Only 201 counts as success; any other status, including 200, goes to
                    // onSearchCreatedFailed.
                    if (response.code() == 201) {
                        response.body()?.let {
                            LogUtils.LOGD("SearchAlertRepo", "${response.body()}")
                            // The insert is launched and not awaited, so the success callback
                            // below can fire before the alert is in the table.
                            launch(contextPool.IO) {
                                mAlertDAO.insertAll(Lists.newArrayList(it.toAlert()))
                            }
                            callback.onSearchCreatedSucceed(it, response.code())
                        } ?: kotlin.run {
                            callback.onNetworkError(300)
                        }
                    } else {
                        // The failure payload is read from errorBody when there is one, otherwise
                        // from body. A read or parse error is logged as non-fatal and gives null,
                        // so callers must accept a null response.
                        var error: CreateSearchAlertResponse?
                        if (response.errorBody() != null) {
                            try {
                                error = Gson()
                                        .fromJson(response.errorBody()!!.string(), CreateSearchAlertResponse::class.java)
                            } catch (e: IOException) {
                                CrashlyticsEvent.logNonFatalException(Throwable("Http response: $response Http response errorBody: ${response.errorBody()}"))
                                e.printStackTrace()
                                error = null
                            } catch (e: JSONException) {
                                CrashlyticsEvent.logNonFatalException(Throwable("Json Exception: $response Http response errorBody: ${response.errorBody()}"))
                                e.printStackTrace()
                                error = null
                            } catch (e: JsonSyntaxException) {
                                CrashlyticsEvent.logNonFatalException(Throwable("Json Exception: $response Http response errorBody: ${response.errorBody()}"))
                                e.printStackTrace()
                                error = null
                            }

                        } else if (response.body() != null) {
                            error = response.body()
                        } else {
                            error = null
                        }
                        callback.onSearchCreatedFailed(error, response.code())
                    }
                }
            })
        } else {
            callback.onNetworkError(100)
        }
    }

    override fun deleteSearchAlert(alertId: Int, callback: SearchAlertRepositoryContract.DeleteAlertCallback) {
        if (mNetworkUtils.checkConnectivity()) {
            mAPIService.deleteSearchAlert(alertId.toString()).enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    callback.onNetworkError(300)
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    when {
                        // On 204 the local row is removed in a coroutine that is not awaited
                        // before onDeleteSearchSuccessful.
                        response.code() == 204 -> {
                            launch {
                                mAlertDAO.deleteById(alertId)
                            }
                            callback.onDeleteSearchSuccessful()
                        }
                        // 404 skips the local delete, so the cached row stays.
                        response.code() == 404 -> callback.onAlertNotFoundError()
                        else -> callback.onDeleteSearchFailed()
                    }
                }
            })
        } else {
            callback.onNetworkError(100)
        }
    }

    override fun getSearchAlertList(offset: Int, callback: SearchAlertRepositoryContract.FetchAlertListCallback, refresh: Boolean) {
        // A request is made only when refresh is true and the device is online; otherwise the
        // cached table is returned below.
        if (refresh && mNetworkUtils.checkConnectivity()) {
            // A non-zero offset with no known next link means the last page was already loaded, so
            // no request is sent. Because mNext starts null, this also fires for a first call with
            // an offset above 0.
            if (offset > 0 && mNext == null) {
                callback.onFetchAllSearchList()
                return
            }
            // Pages are 1-based, 50 alerts per page
            val i = offset / 50 + 1
            // Integer division maps any offset inside a page to that page: offset 75 gives 75 / 50
            // + 1 = page 2.
            mAPIService.fetchSearchAlertList(i, 50).enqueue(object : Callback<SearchAlertList> {
                override fun onFailure(call: Call<SearchAlertList>, t: Throwable) {
                    callback.onNetworkError(300)
                }

                override fun onResponse(call: Call<SearchAlertList>, response: Response<SearchAlertList>) {
                    if (response.code() == 200) {
                        // Saving next lets a later call with an offset above 0 see a null link and
                        // stop.
                        mNext = response.body()!!.next
                        mPrevious = response.body()!!.prev
                        response.body()?.let { searchList ->
                            launch(contextPool.IO) {
                                // Only the first page clears the table, so later pages add to what
                                // earlier ones inserted.
                                if (refresh && offset == 0) {
                                    mAlertDAO.deleteAllAlerts()
                                }
                                mAlertDAO.insertAll(searchList.results.map { it.toAlert() })
                                // The whole table, not just this page, is read back reversed and
                                // reported, and count is the cached total rather than the server's
                                // count.
                                val alerts = mAlertDAO.getAllAlerts()?.reversed()?.map { it.toSearchAlertItem() }?.toArraylist()
                                        ?: arrayListOf()
                                withContext(contextPool.Main) {
                                    callback.onFetchSearchListSucceed(SearchAlertList(
                                            alerts.size, mNext
                                            ?: "", mPrevious
                                            ?: "", alerts))
                                }
                            }
                        } ?: kotlin.run {
                            callback.onNetworkError(300)
                        }
                    } else {
                        callback.onFetchSearchListError(response.code())
                    }
                }
            })
        } else {
            launch(contextPool.IO) {
                val alerts = mAlertDAO.getAllAlerts()?.reversed()
                launch(contextPool.Main) {
                    // onFetchAllSearchList is called first, then the cached list with the stored
                    // links, or empty strings when none are known.
                    callback.onFetchAllSearchList()
                    callback.onFetchSearchListSucceed(SearchAlertList(alerts?.size
                            ?: 0, mNext
                            ?: "", mPrevious
                            ?: "", alerts?.map { it.toSearchAlertItem() }?.toArraylist()
                            ?: arrayListOf()))
                    // Error 100 is reported only when a refresh was asked for while offline. A
                    // read with refresh = false returns the cached list without it.
                    if (refresh)
                        callback.onNetworkError(100)
                }
            }
        }
    }

    companion object {
        /**
         * Next-page link from the last successful list response, null until one arrives; it is
         * shared process-wide by every instance.
         */
        var mNext: String? = null
        /**
         * Stored the same way, but it is only passed back to callers and never tested.
         */
        var mPrevious: String? = null
    }
}

/**
 * Builds the stored entity from a create response, keeping its id, filter and label.
 */
fun CreateSearchAlertResponse.toAlert(): Alert {
    return Alert(id, filter, label)
}

/**
 * This is the inverse of SearchAlertItem.toAlert.
 */
fun Alert.toSearchAlertItem(): SearchAlertItem {
    return SearchAlertItem(filter, id, label)
}

/**
 * Argument order differs: Alert takes id first, SearchAlertItem takes filter first.
 */
fun SearchAlertItem.toAlert(): Alert {
    return Alert(id, filter, label)
}
