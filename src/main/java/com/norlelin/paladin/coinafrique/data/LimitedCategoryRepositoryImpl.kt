/*
 * Downloads the paid posting catalogue, replaces the stored items with it through the DAO, and
 * makes sure each category has a state row. getCatalogueItem refetches on every call, so it needs
 * connectivity and returns data stored after the latest refresh. Server errors are only reported
 * to Crashlytics and leave the stored data unchanged.
 */
package com.norlelin.paladin.coinafrique.data

import android.database.sqlite.SQLiteConstraintException
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.data.dao.LimitedCategoryDAO
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryState
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryWithState
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LimitedCategoryRepositoryImpl (
        private val limitedCategoryDAO: LimitedCategoryDAO,
        private val networkUtils: INetworkUtils,
        private val service: CoinAfriqueAPIServiceV2) : LimitedCategoryRepoInt {

    @Throws(InternetErrorException::class)
    override suspend fun fetchPaidCatalogue() {
        // Throws before any request or database change when there is no connectivity.
        if (!networkUtils.checkConnectivity()) throw InternetErrorException()

        val response = service.getPaidPostingCatalogue()
        when (response.code()) {
            200, 201, 204 -> {
                val body = response.body()
                // A null or empty body, such as a 204 with no content, leaves the stored catalogue
                // as it was instead of clearing it.
                if(body.isNullOrEmpty()) {
                    LogUtils.LOGD(TAG, "no paid posting in catalog")
                } else {
                    //remove old items and add new one
                    limitedCategoryDAO.deleteAllItems()
                    limitedCategoryDAO.insertItems(body)

                    //add default item state with no posting yet
                    for (item in body) {
                        // A failure on one item is recorded, and the loop goes on with the
                        // remaining items.
                        try {
                            // Existing state rows are kept, so a category's state survives the
                            // catalogue replacement, and only new categories get a default row.
                            if (limitedCategoryDAO.getCategoryStateId(item.category) == null) {
                                limitedCategoryDAO.insertItemState(LimitedCategoryState(item.category))
                            }
                        } catch (e: SQLiteConstraintException) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(Throwable(e))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(Throwable(e))
                        }
                    }
                }
            }
            else -> FirebaseCrashlytics.getInstance().recordException(Throwable("{server_error: ${response.raw()}"))
        }
    }

    @Throws(InternetErrorException::class)
    override suspend fun getCatalogueItem(catId: Int): LimitedCategoryWithState?{
        // An InternetErrorException from the refresh propagates, so nothing is read from the
        // database while offline.
        fetchPaidCatalogue()
        return limitedCategoryDAO.getLimitedCategoryWithState(catId)
    }

    override suspend fun removeAllCatalogue() {
        limitedCategoryDAO.deleteAllItems()
    }

    override suspend fun updateCatalogueState(catId: Int) {
        // Always writes true, so this method cannot reset the state.
        limitedCategoryDAO.updateCategoryState(catId, true)
    }

}
