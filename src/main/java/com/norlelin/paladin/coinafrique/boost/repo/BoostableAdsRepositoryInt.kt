/*
 * Declares the boost repository operations: listing boostable and boosted ads page by page,
 * fetching offers for one ad, creating and checking out a cart, and loading the paid posting
 * catalogue.
 */
package com.norlelin.paladin.coinafrique.boost.repo

import com.norlelin.paladin.coinafrique.boost.data.BoostOfferItemResponse
import com.norlelin.paladin.coinafrique.boost.data.BoostableAdsResponse
import com.norlelin.paladin.coinafrique.boost.data.BoostedAdsResponse
import com.norlelin.paladin.coinafrique.boost.data.CreateCartItem
import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategory

interface BoostableAdsRepositoryInt {

    companion object {
        /**
         * Default page size for both paginated listings, used whenever callers leave out perPage.
         */
        const val PER_PAGE = 50
    }

    suspend fun getBoostableAds(page: Int, perPage: Int = PER_PAGE): BoostableAdsResponse

    suspend fun getBoostableOffers(adId: Int): List<BoostOfferItemResponse>

    @Throws(InternetErrorException::class, NoDataException::class)
    suspend fun getBoostedAds(page: Int, perPage: Int = PER_PAGE): BoostedAdsResponse

    suspend fun createCartOffer(cartItem: List<CreateCartItem>): CreateCartResponse

    /**
     * Yields the HTTP status code of a successful checkout rather than a response body.
     */
    suspend fun checkoutAdOffer(cartId: Int): Int

    @Throws(InternetErrorException::class, NoDataException::class)
    suspend fun getPaidPostingCatalogue(): List<LimitedCategory>
}
