/*
 * Declares the Retrofit endpoints for photo pack catalogs, cart creation and update, and credit
 * checkout. Each is a suspend call that returns the raw Response rather than just the body, so the
 * caller can check status codes and read error bodies itself.
 */
package com.norlelin.paladin.coinafrique.photopack.model

import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackCheckoutPayload
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackCreateCartPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PackPhotoAPIServices {

    @GET("catalog/photopack/country/{country}")
    suspend fun getPackPhotoCatalogByCountry(@Path("country") country: String): Response<List<PhotoPack>>

    @GET("catalog/photopack/ad/{id}")
    suspend fun getPackPhotoCatalogByAdId(@Path("id") adId: String): Response<List<PhotoPack>>

    @POST("cart/photopack/")
    suspend fun createCartOffer(@Body payload: PhotoPackCreateCartPayload): Response<CreateCartResponse>

    /**
     * Sends PUT to an existing cart id with the same payload type as creation, and expects the
     * same response shape back.
     */
    @PUT("cart/photopack/{id}/")
    suspend fun updateCartOffer(
        @Path("id") cartId: String,
        @Body payload: PhotoPackCreateCartPayload
    ): Response<CreateCartResponse>

    /**
     * Checkout is under the cart/credit path rather than cart/photopack, and it answers with
     * PSPCheckoutData.
     */
    @POST("cart/credit/checkout")
    suspend fun checkoutPackPhoto(@Body payload: PhotoPackCheckoutPayload): Response<PSPCheckoutData>

}
