/*
 * Supplies the list of ad categories, preferring an in-memory cache, then a network fetch that is
 * saved to the local database, and otherwise whatever the database already holds. The callback
 * form of getCategories checks CacheMemory first. On a miss it checks connectivity, requests
 * categories for the account's country code through Retrofit, and on a non-empty 200 response
 * replaces the stored categories before reading them back. Database reads run in coroutines
 * launched on this class's IO context and switch to the Main context before the callback fires.
 * Every outcome passes a RepositoryStatus code with the list, so callers can tell a fresh load
 * from an offline or error fallback.
 */
package com.norlelin.paladin.coinafrique.data

import android.database.sqlite.SQLiteFullException
import android.text.TextUtils
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.apimodel.ApiCategory
import com.norlelin.paladin.coinafrique.data.coroutines.CoroutineContextProvider
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own CoroutineScope, so the launch calls below use coroutineContext. iAccountUtils
 * supplies the country code and stores the loaded flag, and categoryTransactionsInt does the
 * database reads and writes.
 */
class CategoriesRepository(
    private val mService: CoinAfriqueAPIServiceV2,
    private val iNetworkUtils: INetworkUtils,
    internal val iAccountUtils: IAccountUtils,
    internal val categoryTransactionsInt: CategoryTransactionsInt,
    internal val contextPool: CoroutineContextProvider
): CategoriesRepositoryInt, CoroutineScope {

    companion object {
        private val TAG = LogUtils.makeLogTag(CategoriesRepository::class.java)
    }
    /**
     * Counts empty-body retries for a getCategories request; it is set to 0 before the first
     * enqueue and advanced in onResponse.
     */
    private var retryCount = 0
    private val totalRetries = 2

    /**
     * Launched coroutines run on the provider's IO context; each one switches to contextPool.Main
     * before it calls a callback.
     */
    override val coroutineContext: CoroutineContext = contextPool.IO

    private fun getSanitizedCategories(mCategories: List<Category>): List<Category>{
        return sanitizeCategoriesList(mCategories)
    }

    /**
     * Keeps only categories whose id is non-empty and not "-1", and a null list gives an empty
     * list. For example, ids "12", "" and "-1" leave just the "12" category.
     */
    private fun sanitizeCategoriesList(categories: List<Category>?): ArrayList<Category> {
        LogUtils.LOGD(TAG, "sanitizeCategoriesList: ${categories}")
        val mCategoryList = ArrayList<Category>()

        categories?.let {
            for (category in it){
                if(!TextUtils.isEmpty(category.id) && !category.id.equals("-1")) {
                    mCategoryList.add(category)
                }
            }
        }

        return mCategoryList
    }

    override fun getCategories(callback: CategoriesRepositoryInt.LoadCategoriesCallback) {
        // A non-empty in-memory cache is answered at once, synchronously on the calling thread,
        // with no network or database access.
        val cachedCategories = CacheMemory.getCategories()
        if(!cachedCategories.isEmpty()){
            callback.onCategoriesLoaded(cachedCategories, RepositoryStatus.SUCCESS)
        } else {
            if (iNetworkUtils.checkConnectivity()) { //device has internet

                val country = iAccountUtils.getCountryCodeName()
                retryCount = 0

                val call = mService.categories(country)
                call.enqueue(object : Callback<List<ApiCategory>?> {
                    override fun onResponse(call: Call<List<ApiCategory>?>,
                                            response: Response<List<ApiCategory>?>) {
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, goes to the error branch below.
                        if(response.code() == 200){ //success response
                            if(!response.body()!!.isEmpty()){
                                val apiCategories = response.body()!!
                                val categories = ApiCategory.mapToListCategories(apiCategories)

                                // The replace-then-read runs on IO. setCategoryLoaded(true)
                                // follows deleteAndInsertCategories, so the flag is set only when
                                // that write did not throw.
                                launch {
                                    var errorCode = RepositoryStatus.SUCCESS
                                    try {
                                        categoryTransactionsInt.deleteAndInsertCategories(categories)
                                        iAccountUtils.setCategoryLoaded(true)
                                    } catch (ex: SQLiteFullException) {
                                        errorCode = 500
                                    } finally {
                                        // Because this is in finally, the read and the callback
                                        // happen even when the disk was full; the caller then gets
                                        // the database contents with code 500 instead of SUCCESS.
                                        val uiCategories = categoryTransactionsInt.readCategories()
                                        withContext(contextPool.Main){
                                            callback.onCategoriesLoaded(uiCategories, errorCode)
                                        }
                                    }
                                }

                            } else {
                                // An empty body is retried up to totalRetries (2) times by this
                                // repository. The count is kept on the instance and reset when a
                                // request starts.
                                if(retryCount++ < totalRetries){
                                    // A Retrofit Call can be executed only once, so a clone is
                                    // enqueued with this same callback object and the counter
                                    // carries over. Starting from 0, empty bodies retry at counts
                                    // 0 and 1 and give up at 2, so at most three requests are
                                    // made.
                                    call.clone().enqueue(this)

                                } else {
                                    CrashlyticsEvent.logNonFatalException(Throwable("""
                                                        No categories returned by server
                                                        Raw response: ${response.raw()}
                                                        """.trimIndent()))
                                    // Once the retries are used up, the callback still gets
                                    // SUCCESS, with the cachedCategories list captured when
                                    // getCategories began.
                                    callback.onCategoriesLoaded(cachedCategories, RepositoryStatus.SUCCESS)
                                }

                            }

                        } else { //error response
                            CrashlyticsEvent.logNonFatalException(Throwable("""
                                                                    null response body
                                                                    Raw response: ${response.raw()}
                                                                    """.trimIndent()))
                            // The list captured at entry is used if it has entries; otherwise the
                            // stored categories are read on IO and reported as
                            // SERVER_RESPONSE_ERROR.
                            if(!cachedCategories.isEmpty()){
                                callback.onCategoriesLoaded(cachedCategories, RepositoryStatus.SUCCESS)
                            } else {
                                launch {
                                    val categories = categoryTransactionsInt.readCategories()
                                    withContext(contextPool.Main){
                                        callback.onCategoriesLoaded(categories, RepositoryStatus.SERVER_RESPONSE_ERROR)
                                    }
                                }
                            }
                        }
                    }

                    // Retrofit calls this when no response was obtained or it could not be
                    // processed. It is handled like the error branch but reported as
                    // NETWORK_ERROR.
                    override fun onFailure(call: Call<List<ApiCategory>?>, t: Throwable) {
                        CrashlyticsEvent.logNonFatalException(t)
                        if(!cachedCategories.isEmpty()){
                            callback.onCategoriesLoaded(cachedCategories, RepositoryStatus.SUCCESS)
                        } else {
                            launch {
                                val categories = categoryTransactionsInt.readCategories()
                                withContext(contextPool.Main){
                                    callback.onCategoriesLoaded(categories, RepositoryStatus.NETWORK_ERROR)
                                }
                            }
                        }
                    }
                })
            } else {
                //internet not available

                launch {
                    // Offline, no request is attempted: the database contents are served and
                    // flagged NETWORK_NOT_AVAILABLE.
                    val categories = categoryTransactionsInt.readCategories()
                    withContext(contextPool.Main){
                        callback.onCategoriesLoaded(categories, RepositoryStatus.NETWORK_NOT_AVAILABLE)
                    }
                }
            }
        }
    }

    /**
     * Reads the category for the given ad type on IO and delivers it on Main; which category
     * counts as the default is up to readDefaultCategory.
     */
    override fun getDefaultCategory(adType: Int, callback: CategoriesRepositoryInt.LoadSingleCategoryCallback){
        launch {
            val category = categoryTransactionsInt.readDefaultCategory(adType)
            withContext(contextPool.Main){
                callback.onCategoryLoaded(category)
            }
        }

    }

    /**
     * Looks up one category by id on IO and delivers the result on Main, without consulting the
     * in-memory cache.
     */
    override fun getSingleCategory(categoryId: String, callback: CategoriesRepositoryInt.LoadSingleCategoryCallback){
        launch {
            val category = categoryTransactionsInt.readCategory(categoryId)
            withContext(contextPool.Main){
                callback.onCategoryLoaded(category)
            }
        }
    }

    /**
     * Synchronous form that returns only the in-memory cache, which may be empty; it neither reads
     * the database nor calls the network.
     */
    override fun getCategories(): List<Category> {
        return CacheMemory.getCategories()
    }
}
