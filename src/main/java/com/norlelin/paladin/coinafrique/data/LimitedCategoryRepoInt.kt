/*
 * Declares the contract for the paid catalogue: fetching it from the remote service, reading one
 * category with its state, clearing it and updating a category's state.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryWithState

interface LimitedCategoryRepoInt {

    /**
     * fetch paid catalogue from the remote service
     */
    @Throws(InternetErrorException::class, NoDataException::class)
    suspend fun fetchPaidCatalogue()

    /**
     * Returns null when no stored entry matches catId.
     */
    @Throws(InternetErrorException::class)
    suspend fun getCatalogueItem(catId: Int): LimitedCategoryWithState?

    suspend fun removeAllCatalogue()

    suspend fun updateCatalogueState(catId: Int)

}
