/*
 * Declares the Retrofit endpoints for ad boosting and paid offers: listing boosted and boostable
 * ads, reading credit, boost and pro catalogs, building carts, checking them out, and reading
 * transactions, invoices and quotas. Every method is a suspend call returning a Retrofit Response,
 * so callers must check the HTTP status before reading the body, which is typed nullable. The cart
 * endpoints pair a POST that creates a cart with a PUT checkout that takes the cart id in its
 * path. The credit and pro checkout calls return PSPCheckoutData.
 */
package com.norlelin.paladin.coinafrique.service

import com.norlelin.paladin.coinafrique.boost.data.BoostOfferItemResponse
import com.norlelin.paladin.coinafrique.boost.data.BoostableAdsResponse
import com.norlelin.paladin.coinafrique.boost.data.BoostedAdsResponse
import com.norlelin.paladin.coinafrique.boost.data.CartCreditResponse
import com.norlelin.paladin.coinafrique.boost.data.CartPayload
import com.norlelin.paladin.coinafrique.boost.data.CatalogItemPayload
import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.CreditPackResponse
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PackCartResponse
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPackResponse
import com.norlelin.paladin.coinafrique.boost.data.Transaction
import com.norlelin.paladin.coinafrique.boost.data.TransactionsResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APIProCheckout
import com.norlelin.paladin.coinafrique.data.apimodel.LinkPayment
import com.norlelin.paladin.coinafrique.data.apimodel.LinkPaymentResponse
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategory
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BoostAPIServices {
    @GET("backend/user/boost")
    suspend fun getBoostedAds(
        @Query("page") page: Int,
        @Query("page_size") perPage: Int
    ): Response<BoostedAdsResponse?>

    @GET("backend/user/ads/boostable")
    suspend fun getBoostableAds(
        @Query("page") page: Int,
        @Query("page_size") perPage: Int
    ): Response<BoostableAdsResponse?>

    /**
     * Retrofit inserts the country code into the path and URL-encodes it, because encoded defaults
     * to false.
     */
    @GET("catalog/credit/country/{cc}")
    suspend fun getCreditPack(@Path("cc") countryCode: String): Response<CreditPackResponse?>

    @GET("catalog/offer/ad/{ad_id}")
    suspend fun getBoostOffers(@Path("ad_id") adId: Int): Response<List<BoostOfferItemResponse>?>

    @POST("cart/offer")
    suspend fun createCartOffer(@Body items: CartPayload): Response<CreateCartResponse?>

    /**
     * Retrofit repeats the service parameter once for each list element, so listOf("a", "b") sends
     * service=a&service=b, and null elements are left out.
     */
    @GET("transaction/")
    suspend fun getTransactions(
        @Query("service") service: List<String?>,
        @Query("page") page: Int,
        @Query("page_size") perPage: Int
    ): Response<TransactionsResponse?>

    @POST("cart/credit")
    suspend fun createPackCartAsync(@Body payload: CatalogItemPayload): Response<PackCartResponse?>

    @GET("transaction/{id}")
    suspend fun getTransactionDetails(@Path("id") idTransaction: String): Response<Transaction?>

    @PUT("cart/offer/{cartoffer_id}/checkout")
    suspend fun checkoutOffer(@Path("cartoffer_id") cartOfferId: Int): Response<Any?>

    @GET("backend/user/ads/quota")
    suspend fun getPaidPostingCatalogue(): Response<List<LimitedCategory?>?>

    /**
     * The Unit type makes Retrofit discard the response body, so only the status and headers of
     * the invoice call are available here.
     */
    @GET("invoice/{id}")
    suspend fun getDownloadableInvoice(@Path("id") id: String): Response<Unit>

    @GET("cart/credit/{id}")
    suspend fun getCartCredit(@Path("id") cartCreditId: Int): Response<CartCreditResponse?>

    @PUT("cart/credit/{cartcredit_id}/checkout")
    suspend fun checkoutCartCredit(@Path("cartcredit_id") cartCreditId: Int): Response<PSPCheckoutData?>

    @GET("catalog/pro/country/{cc}")
    suspend fun getProOfferPack(@Path("cc") countryCode: String): Response<ProOfferPackResponse?>

    @POST("cart/pro/checkout")
    suspend fun checkoutProOffer(@Body items: APIProCheckout.Payload): Response<PSPCheckoutData?>

    @GET("transaction/{ref}/result")
    suspend fun getTransactionStatus(@Path("ref") transactionRef: String): Response<Transaction?>

    /**
     * The leading slash makes this path absolute: it replaces any path segment in the base URL and
     * keeps only the base URL's scheme and host.
     */
    @POST("/v1/payment-link")
    suspend fun generatePaymentLink(@Body payload: LinkPayment): Response<LinkPaymentResponse?>
}
