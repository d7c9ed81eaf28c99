package com.norlelin.paladin.coinafrique.service

import android.app.Application
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norlelin.paladin.coinafrique.BuildConfig
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.UpdateContactResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APIAdFavoritePayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIAdFavoriteResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APIDeleteAdResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIReportAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIReportVendorRequest
import com.norlelin.paladin.coinafrique.data.apimodel.APIReportVendorResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APISignPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISignResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APISubscribeListResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APISubscribePayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISubscribeResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APIUpdateAdViewResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APIUpdatePasswordPayload
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAd
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit
import com.norlelin.paladin.coinafrique.data.apimodel.ApiCategory
import com.norlelin.paladin.coinafrique.data.apimodel.ApiCollection
import com.norlelin.paladin.coinafrique.data.apimodel.ApiLocality
import com.norlelin.paladin.coinafrique.data.apimodel.ProfilePictureResponse
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategory
import com.norlelin.paladin.coinafrique.data.entity.ModelYear
import com.norlelin.paladin.coinafrique.data.entity.SubscriptionPayloadRequest
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel
import com.norlelin.paladin.coinafrique.data.interceptors.ConnectivityInterceptor
import com.norlelin.paladin.coinafrique.data.interceptors.ConnectivityInterceptorImpl
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.CatalogSubscription
import com.norlelin.paladin.coinafrique.data.searchalert.CreateSearchAlertPayload
import com.norlelin.paladin.coinafrique.data.searchalert.CreateSearchAlertResponse
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertList
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertMailMigration
import com.norlelin.paladin.coinafrique.data.subscription.PaidSubscription
import com.norlelin.paladin.coinafrique.data.user.ProInfoRequest
import com.norlelin.paladin.coinafrique.data.user.ProInfoResponse
import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoAPIServices
import com.norlelin.paladin.coinafrique.utils.HttpRequestUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.context.KoinContextHandler
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import com.norlelin.paladin.coinafrique.ratings.api.api_response.UserListToRateResponseV2
import com.norlelin.paladin.coinafrique.ratings.api.api_response.RatingsResponseV2
import com.norlelin.paladin.coinafrique.ratings.api.api_response.RateUserResponseV2
import com.norlelin.paladin.coinafrique.ratings.api.RateUserPayload

/**
 * Main backend API. Relative paths resolve against the Factory's base URL (default
 * https://api.classifieds.example/v1/). Methods returning Call are used with enqueue/execute;
 * suspend methods return the raw Response (or the body itself, which throws on a non-2xx answer).
 * A null @Query value is left out of the request.
 */
interface CoinAfriqueAPIServiceV2 {

    // ---------------------------------------------------------------- ads: lists and search

    /** First page(s) of the home feed for one country. */
    @GET("ads/")
    fun getHomePageAds(
        @Query("offset") offset: String,
        @Query("country_id") countryId: String,
        @Query("state") state: Int
    ): Call<ApiAd?>

    @GET("ads/top")
    fun getTopAds(
        @Query("country_code") countryCode: String?,
        @Query("category") category: String?
    ): Call<ApiAd>

    @GET("banners/")
    fun getBanners(@Query("country_code") countryCode: String): Call<MutableList<BannerAdsApi>>

    @GET("collections/{id}")
    fun getCollectionV2(@Path("id") collectionId: Int): Call<ApiCollection>

    /**
     * Full search. Query names are the SearchFiltersPayload field names (the isTop / isPro /
     * isFinanceable flags are sent as top / pro / financeable).
     */
    @GET("ads/")
    fun searchAdsV2(
        @Query("state") state: Int,
        @Query("offset") offset: String,
        @Query("limit") limit: String?,
        @Query("seller") seller: String?,
        @Query("city") city: String?,
        @Query("category") category: String?,
        @Query("pays") pays: String?,
        @Query("keyword") keyword: String?,
        @Query("filter") filter: String?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("device_id") deviceId: String?,
        @Query("user_id") userId: String?,
        @Query("radius") radius: String?,
        @Query("prix_min") priceMin: String?,
        @Query("prix_max") priceMax: String?,
        @Query("top") isTop: String?,
        @Query("urgent") urgent: String?,
        @Query("troc_accepted") trocAccepted: String?,
        @Query("state_product") stateProduct: String?,
        @Query("pro") isPro: String?,
        @Query("delivery_state") deliveryState: Int?,
        @Query("country_code") countryCode: String?,
        @Query("address") address: String?,
        @Query("model_transmission_type") transmissionType: String?,
        @Query("model_make") make: String?,
        @Query("model_name") model: String?,
        @Query("model_year_min") yearMin: String?,
        @Query("model_year_max") yearMax: String?,
        @Query("model_engine_fuel") fuel: String?,
        @Query("mileage_max") mileageMax: String?,
        @Query("mileage_min") mileageMin: String?,
        @Query("number_rooms") rooms: String?,
        @Query("number_bathrooms") bathrooms: String?,
        @Query("re_offer_type") offerType: String?,
        @Query("sort_by") sortBy: String?,
        @Query("days") days: String?,
        @Query("sort_latitude") sortLatitude: String?,
        @Query("sort_longitude") sortLongitude: String?,
        @Query("financeable") isFinanceable: String?
    ): Call<ApiAd>

    /** Same endpoint as searchAdsV2, with the subset of filters a category page uses. */
    @GET("ads/")
    fun getCategoryAds(
        @Query("category") category: String?,
        @Query("keyword") keyword: String?,
        @Query("offset") offset: String,
        @Query("limit") limit: String?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("device_id") deviceId: String?,
        @Query("user_id") userId: String?,
        @Query("top") isTop: String?,
        @Query("urgent") urgent: String?,
        @Query("pro") isPro: String?,
        @Query("country_code") countryCode: String?,
        @Query("sort_by") sortBy: String?,
        @Query("days") days: String?,
        @Query("sort_latitude") sortLatitude: String?,
        @Query("sort_longitude") sortLongitude: String?,
        @Query("financeable") isFinanceable: String?
    ): Call<ApiAd>

    /** Ads around the user; callers pass a fixed page ("1") and page size ("8"). */
    @GET("ads/around")
    fun getAdsAround(
        @Query("page") page: String,
        @Query("page_size") pageSize: String,
        @Query("keyword") keyword: String?,
        @Query("category") category: String?,
        @Query("filter") filter: String?,
        @Query("device_id") deviceId: String?,
        @Query("user_id") userId: String?,
        @Query("country_code") countryCode: String?,
        @Query("sort_by") sortBy: String?,
        @Query("days") days: String?,
        @Query("sort_latitude") sortLatitude: String?,
        @Query("sort_longitude") sortLongitude: String?
    ): Call<ApiAd>

    /** Coroutine twin of getAdsAround, used for the similar ads of an ad page. */
    @GET("ads/around")
    suspend fun getSimilarAdsAround(
        @Query("page") page: String,
        @Query("page_size") pageSize: String,
        @Query("keyword") keyword: String?,
        @Query("category") category: String?,
        @Query("filter") filter: String?,
        @Query("device_id") deviceId: String?,
        @Query("user_id") userId: String?,
        @Query("country_code") countryCode: String?,
        @Query("sort_by") sortBy: String?,
        @Query("days") days: String?,
        @Query("sort_latitude") sortLatitude: String?,
        @Query("sort_longitude") sortLongitude: String?
    ): Response<ApiAd>

    // ---------------------------------------------------------------- ads: single ad

    @GET("ads/{id}")
    fun getAdV2(@Path("id") adId: Int): Call<ApiAdUnit>

    /** The signed-in user's own ad, whatever its state. */
    @GET("user/ads/{id}")
    fun getPrivateAd(@Path("id") adId: Int): Call<ApiAdUnit>

    @GET("ads/{id}")
    suspend fun getPublicAd(@Path("id") adId: Int): Response<ApiAdUnit>

    @GET("user/ads/{id}")
    suspend fun getPrivateAdV2(@Path("id") adId: Int): Response<ApiAdUnit>

    /** Counts one view; answers {message, error, ad_info}. */
    @POST("ads/{id}/views")
    fun updateAdViewV2(@Path("id") adId: String): Call<APIUpdateAdViewResponse?>

    /** Counts one view; answers the updated ad. */
    @POST("ads/{id}/view")
    suspend fun updateAdViewCount(@Path("id") adId: String): Response<ApiAdUnit>

    /** Counts one contact of the seller of the ad (the caller's parameter is the ad id). */
    @POST("ads/{id}/contact")
    fun updateAdContactNumber(@Path("id") adId: String): Call<UpdateContactResponse>

    @POST("reports/ad")
    fun reportAd(@Body payload: APIReportAdPayload): Call<Void>

    @POST("reports/vendor")
    suspend fun reportVendor(@Body payload: APIReportVendorRequest): Response<APIReportVendorResponse>

    @POST("ads/")
    fun publishAdV2(@Body payload: APIPublishAdPayload): Call<Ad>

    @PUT("ads/{id}")
    fun editAdV2(@Body payload: APIPublishAdPayload, @Path("id") adId: Int): Call<Ad>

    @DELETE("ads/{id}")
    fun deleteAd(@Path("id") adId: Int): Call<APIDeleteAdResponse?>

    @DELETE("ads/{id}")
    suspend fun deleteCurrentAd(@Path("id") adId: Int): Response<Unit>

    @POST("ads/{id}/sold")
    fun soldAd(@Path("id") adId: Int): Call<ApiAdUnit?>

    @POST("ads/{id}/sold")
    suspend fun markAdSold(@Path("id") adId: Int): Response<ApiAdUnit>

    /** The signed-in user's ads; state is one state or several joined with commas ("1,3"). */
    @GET("user/ads/")
    fun getMyAds(
        @Query("state") state: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<ApiMyAdsReponse>

    @GET("user/ads/")
    suspend fun getPrivateAds(
        @Query("state") state: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<ApiMyAdsReponse>

    /** Public profile of a user with one page of their ads in the given state. */
    @GET("users/{id}")
    fun fetchUserInfoV2(
        @Path("id") userId: String,
        @Query("state") state: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<ApiUserInfo>

    // ---------------------------------------------------------------- favourites (bookmarks)

    @GET("user/favorites")
    fun userFavoritesV2(): Call<List<ApiAdUnit>?>

    @POST("user/favorites")
    fun addAdToFavoriteV2(@Body payload: APIAdFavoritePayload): Call<Void>

    @DELETE("user/favorites/{ad_id}")
    fun removeFromFavorite(@Path("ad_id") adId: String): Call<Void>

    @GET("user/favorites/{ad_id}")
    fun isAdFavoriteV2(@Path("ad_id") adId: String): Call<APIAdFavoriteResponse>

    @POST("user/favorites")
    suspend fun addAdToFavorite(@Body payload: APIAdFavoritePayload): Response<Unit>

    @DELETE("user/favorites/{ad_id}")
    suspend fun removeFromBookmarks(@Path("ad_id") adId: String): Response<Unit>

    @GET("user/favorites/{ad_id}")
    suspend fun isAdFavorite(@Path("ad_id") adId: String): Response<APIAdFavoriteResponse>

    // ---------------------------------------------------------------- reference data

    @GET("categories/")
    fun categories(@Query("country_code") countryCode: String): Call<List<ApiCategory>?>

    @GET("countries/")
    fun countriesListV2(): Call<List<Country>>

    /**
     * The caller types the body as Any? and casts it to List<ApiLocality>, so [BodyListOf] makes
     * the converter parse a List<ApiLocality> instead of Gson's generic maps.
     */
    @BodyListOf(ApiLocality::class)
    @GET("countries/{country_id}/localities")
    fun getLocalitiesV2(@Path("country_id") countryId: String): Call<Any?>

    @GET("vehicles/cars/makers")
    fun getCarMakersV2(): Call<List<VehicleModel>>

    @GET("vehicles/cars/makers/top")
    fun getTopCarMakersV2(): Call<List<VehicleModel>>

    @GET("vehicles/cars/models")
    fun getCarModelByMakerV2(@Query("model_make") maker: String): Call<List<VehicleModel>>

    @GET("vehicles/cars/versions")
    fun getVersionsForModelV2(
        @Query("model_make") maker: String,
        @Query("model_name") model: String
    ): Call<List<VehicleModel>>

    @GET("vehicles/cars/years")
    fun getYearsForModelV2(
        @Query("model_make") maker: String,
        @Query("model_name") model: String
    ): Call<List<ModelYear>>

    @GET("vehicles/motorbikes/makers")
    fun getMotorbikeMakersV2(): Call<List<VehicleModel>>

    @GET("vehicles/motorbikes/models")
    fun getMotorbikeModelByMakerV2(@Query("model_make") maker: String): Call<List<VehicleModel>>

    @GET("vehicles/motorbikes/years")
    fun getMotorbikeYearsForModelV2(
        @Query("model_make") maker: String,
        @Query("model_name") model: String
    ): Call<List<ModelYear>>

    @GET("vehicles/lorries/makers")
    fun getLorryMakers(): Call<List<VehicleModel>>

    @GET("vehicles/lorries/models")
    fun getLorryModelByMaker(@Query("model_make") maker: String): Call<List<VehicleModel>>

    @GET("vehicles/lorries/versions")
    fun getLorryVersionsForModel(
        @Query("model_make") maker: String,
        @Query("model_name") model: String
    ): Call<List<VehicleModel>>

    @GET("vehicles/lorries/years")
    fun getLorryYearsForModel(
        @Query("model_make") maker: String,
        @Query("model_name") model: String
    ): Call<List<ModelYear>>

    // ---------------------------------------------------------------- authentication and account
    // TokenAuthenticator matches "auth/logout/", GET "auth/user" and GET "analytics/user" in
    // request URLs, so those three paths must stay as they are.

    @POST("auth/signin")
    fun signInV2(@Body payload: APISignUpPayload): Call<APISignUpResponse>

    @POST("auth/signup")
    fun signUpV2(@Body payload: APISignUpPayload): Call<APISignUpResponse>

    @POST("auth/facebook")
    fun authFacebook(@Body payload: APISignUpPayload): Call<APISignUpResponse>

    @POST("auth/google")
    fun authGoogle(@Body payload: APISignUpPayload): Call<APISignUpResponse>

    @POST("auth/password/reset")
    fun resetPassword(@Body payload: APISignPayload): Call<APISignResponse>

    @POST("auth/logout/")
    fun logOut(): Call<Void>

    @GET("auth/user")
    fun getUser(): Call<APISignUpResponse>

    @PUT("auth/user")
    fun updateUser(@Body payload: APISignUpPayload): Call<APISignUpResponse>

    @PUT("auth/user/password")
    fun updatePassword(@Body payload: APIUpdatePasswordPayload): Call<Void>

    /** The part is built by the caller under the form name "photo". */
    @Multipart
    @PUT("auth/user/photo")
    fun updateProfilePicture(@Part photo: MultipartBody.Part): Call<ProfilePictureResponse>

    /** Sends a new e-mail activation link to the signed-in user. */
    @POST("auth/user/activation")
    fun sendActivationLink(): Call<Void>

    @POST("auth/user/activation/{token}")
    fun activateEmailAccount(@Path("token") token: String): Call<APISignUpResponse>

    @GET("analytics/user")
    fun getUserTrackingData(): Call<ApiUserTrackingData>

    @POST("user/search_alerts/migrate")
    fun migrateSearchAlertMail(): Call<SearchAlertMailMigration>

    @POST("user/pro_info")
    suspend fun postInfoPro(@Body payload: ProInfoRequest): Response<ProInfoResponse>

    @PUT("user/pro_info")
    suspend fun putInfoPro(@Body payload: ProInfoRequest): Response<ProInfoResponse>

    // ---------------------------------------------------------------- follows ("subscriptions")

    /** Follows the user whose id is payload.uuid. */
    @POST("user/subscriptions")
    fun subscribe(@Body payload: APISubscribePayload): Call<APISubscribeResponse>

    @DELETE("user/subscriptions/{user_id}")
    fun unsubscribe(@Path("user_id") userId: String): Call<Void>

    /** Users the signed-in user follows. */
    @GET("user/subscriptions")
    fun subscriptionsV2(): Call<APISubscribeListResponse>

    @GET("users/{id}/subscriptions")
    fun subscriptionsV2(@Path("id") userId: String): Call<APISubscribeListResponse>

    /** Followers of the signed-in user. */
    @GET("user/subscribers")
    fun subscribersV2(): Call<APISubscribeListResponse>

    @GET("users/{id}/subscribers")
    fun subscribersV2(@Path("id") userId: String): Call<APISubscribeListResponse>

    // ---------------------------------------------------------------- search alerts

    @POST("search_alerts/")
    fun createSearchAlert(@Body payload: CreateSearchAlertPayload): Call<CreateSearchAlertResponse>

    /** Pages are 1-based. */
    @GET("search_alerts/")
    fun fetchSearchAlertList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Call<SearchAlertList>

    @DELETE("search_alerts/{id}")
    fun deleteSearchAlert(@Path("id") alertId: String): Call<Void>

    // ---------------------------------------------------------------- paid posting and subscriptions

    /** Same endpoint as BoostAPIServices.getPaidPostingCatalogue. */
    @GET("backend/user/ads/quota")
    suspend fun getPaidPostingCatalogue(): Response<List<LimitedCategory>>

    /** Throws HttpException on a non-2xx answer. */
    @GET("catalog/subscription/country/{cc}")
    suspend fun fetchPaidSubscriptionCatalog(@Path("cc") countryCode: String): CatalogSubscription

    /** The server answers 402 with the PSP checkout data in the error body. */
    @POST("cart/subscription/checkout")
    suspend fun checkoutSubscription(@Body payload: SubscriptionPayloadRequest): Response<PSPCheckoutData>

    /** Throws HttpException on a non-2xx answer. */
    @GET("subscription/{id}")
    suspend fun getSubscription(@Path("id") id: Int): PaidSubscription

    /** Throws HttpException on a non-2xx answer; status is "successful" once activated. */
    @GET("subscription/transaction/{ref}/status")
    suspend fun checkActivationSubscription(@Path("ref") transactionRef: String): ActivationSubscriptionResponse

    // Ratings (RatingsRepositoryImpl)

    @GET("ratings/users_to_rate/")
    fun getUsersToRateV2(@Query("page") page: Int): Call<UserListToRateResponseV2>

    @GET("ratings/user/{user_id}/")
    fun getUserRatingsV2(@Path("user_id") userId: String): Call<RatingsResponseV2>

    @POST("ratings/")
    fun rateUserV2(@Body payload: RateUserPayload): Call<RateUserResponseV2>

    /**
     * Marks a method whose declared body type is Any?: its body is parsed as a List of [value].
     */
    @MustBeDocumented
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class BodyListOf(val value: KClass<*>)

    /** Kotlin callers write CoinAfriqueAPIServiceV2.create(...); same as Factory.create. */
    companion object {
        @JvmStatic
        fun create(accountUtils: IAccountUtils, shouldBroadcast: Boolean): CoinAfriqueAPIServiceV2 =
            Factory.create(accountUtils, shouldBroadcast)
    }

    /**
     * Builds the Retrofit services of the app. Each create call builds a new OkHttp client and
     * Retrofit instance; [retrofit] keeps the last one built for the API, whose converters
     * AuthErrorUtils reuses.
     */
    object Factory {

        const val DEFAULT_API_URL = "https://api.classifieds.example/v1/"
        const val API_URL_PROPERTY = "coinafrique.api.url"

        /** Own hosts of third-party services; the system property overrides them too. */
        const val DEBOUNCE_API_URL = "https://api.debounce.io/v1/"
        const val EXTERNAL_PAYMENT_URL = "https://checkout.cinetpay.com/payment/"
        const val AUTOCHECK_API_URL = "https://api.autocheck.example/"

        private const val TIMEOUT_SECONDS = 60L

        /** Set by changeApiBaseUrl; read by every service built afterwards. */
        @Volatile
        private var apiBaseUrl: String = DEFAULT_API_URL

        @JvmStatic
        @Volatile
        var retrofit: Retrofit? = null
            private set

        // -Dcoinafrique.api.url=<url>, when set, replaces the base URL of every service built here, even after changeApiBaseUrl(url).
        private fun overrideUrl(): String? =
            System.getProperty(API_URL_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }?.let(::withSlash)

        private fun withSlash(url: String): String = if (url.endsWith("/")) url else "$url/"

        /** The base URL the API services use now. */
        @JvmStatic
        fun baseUrl(): String = overrideUrl() ?: apiBaseUrl

        /** Changes the API base URL for the services built after this call (not already built ones). */
        @JvmStatic
        fun changeApiBaseUrl(url: String) {
            apiBaseUrl = withSlash(url.trim())
        }

        /**
         * API service with the user's JWT, the incomplete-profile interceptor and the token
         * authenticator. shouldBroadcast goes to TokenAuthenticator: when false, a failed
         * re-sign-in during a background GET of auth/user or analytics/user is dropped silently
         * instead of broadcast (the "withoutBroadcast" binding).
         */
        @JvmStatic
        fun create(accountUtils: IAccountUtils, shouldBroadcast: Boolean): CoinAfriqueAPIServiceV2 {
            val built = buildRetrofit(baseUrl(), authenticatedClient(accountUtils, shouldBroadcast))
            retrofit = built
            return built.create(CoinAfriqueAPIServiceV2::class.java)
        }

        /**
         * API service without authenticator and without the user's JWT (client credentials
         * only), for the sign-in calls made while a token is being renewed. Also sets [retrofit].
         */
        @JvmStatic
        fun setService(): CoinAfriqueAPIServiceV2 {
            val built = buildRetrofit(baseUrl(), apiClient(null))
            retrofit = built
            return built.create(CoinAfriqueAPIServiceV2::class.java)
        }

        /** Redirects are not followed: an invoice's download link is the Location of its 302. */
        @JvmStatic
        fun createBoostServices(accountUtils: IAccountUtils): BoostAPIServices =
            buildRetrofit(baseUrl(), authenticatedClient(accountUtils, false).newBuilder().followRedirects(false).build())
                .create(BoostAPIServices::class.java)

        /**
         * Phone sign-in service. No authenticator, since TokenAuthenticator itself calls it to
         * renew a token.
         */
        @JvmStatic
        fun createInfobipServices(accountUtils: IAccountUtils): InfobipAPIService =
            buildRetrofit(baseUrl(), apiClient(accountUtils))
                .create(InfobipAPIService::class.java)

        @JvmStatic
        fun createPackPhotoServices(accountUtils: IAccountUtils): PackPhotoAPIServices =
            buildRetrofit(baseUrl(), authenticatedClient(accountUtils, false))
                .create(PackPhotoAPIServices::class.java)

        /**
         * Uploads to the pre-signed URLs the API hands out (@Url), so no API header is added:
         * an extra Authorization header would break the URL's signature.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun createPhotoPackServices(accountUtils: IAccountUtils): PhotoPackService =
            buildRetrofit(baseUrl(), plainClient(TIMEOUT_SECONDS * 2))
                .create(PhotoPackService::class.java)

        /** Payment provider pages; the caller passes the provider's cookie itself. */
        @JvmStatic
        fun createExternalService(): ExternalService =
            buildRetrofit(overrideUrl() ?: EXTERNAL_PAYMENT_URL, plainClient())
                .create(ExternalService::class.java)

        /** E-mail validation; the API key goes in each call's query. */
        @JvmStatic
        fun createDebounceService(): DebounceApiService =
            buildRetrofit(overrideUrl() ?: DEBOUNCE_API_URL, plainClient())
                .create(DebounceApiService::class.java)

        /** Vehicle financing leads. */
        @JvmStatic
        fun createAutocheckService(): AutocheckApiService =
            buildRetrofit(overrideUrl() ?: AUTOCHECK_API_URL, plainClient())
                .create(AutocheckApiService::class.java)

        // ------------------------------------------------------------ building blocks

        private val gson: Gson by lazy {
            GsonBuilder()
                .addSerializationExclusionStrategy(UserExclusionStrategy())
                .create()
        }

        private fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(BodyListOfConverterFactory)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        private fun baseBuilder(timeoutSeconds: Long = TIMEOUT_SECONDS): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            // Offline requests fail at once with NoConnectivityException.
            connectivityInterceptor()?.let { builder.addInterceptor(it) }
            return builder
        }

        /** No headers of ours: third-party hosts and pre-signed uploads. */
        private fun plainClient(timeoutSeconds: Long = TIMEOUT_SECONDS): OkHttpClient =
            baseBuilder(timeoutSeconds)
                .addInterceptor(logger())
                .build()

        /** API headers; the user's JWT when accountUtils holds one, else the client credentials. */
        private fun apiClient(accountUtils: IAccountUtils?): OkHttpClient =
            baseBuilder()
                .addInterceptor(ApiHeadersInterceptor(accountUtils))
                .addInterceptor(logger())
                .build()

        private fun authenticatedClient(accountUtils: IAccountUtils, shouldBroadcast: Boolean): OkHttpClient {
            val builder = baseBuilder().addInterceptor(ApiHeadersInterceptor(accountUtils))
            // Both need the app's Context (and TokenAuthenticator Koin), so they are left out when
            // Koin holds no Application, as in a plain JVM run.
            application()?.let { app ->
                builder.addInterceptor(IncompleteProfileInterceptor(app))
                builder.authenticator(TokenAuthenticator(app, shouldBroadcast))
            }
            return builder.addInterceptor(logger()).build()
        }

        /** Added last, so it sees our headers; credentials are redacted. */
        private fun logger(): HttpLoggingInterceptor {
            val logger = HttpLoggingInterceptor()
            logger.level = if (BuildConfig.BUILD_TYPE == "debug") {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
            logger.redactHeader("Authorization")
            logger.redactHeader("Cookie")
            return logger
        }

        private fun application(): Application? = try {
            KoinContextHandler.getOrNull()?.getOrNull<Application>()
        } catch (e: Exception) {
            null
        }

        /** The Koin single when there is one, else a new one on the Application, else none. */
        private fun connectivityInterceptor(): Interceptor? {
            val fromKoin = try {
                KoinContextHandler.getOrNull()?.getOrNull<ConnectivityInterceptor>()
            } catch (e: Exception) {
                null
            }
            return fromKoin ?: application()?.let { ConnectivityInterceptorImpl(it) }
        }

        private fun userAgent(): String {
            val osVersion = try { Build.VERSION.RELEASE } catch (e: Throwable) { null }
            val manufacturer = try { Build.MANUFACTURER } catch (e: Throwable) { null }
            val model = try { Build.MODEL } catch (e: Throwable) { null }
            var userAgent = "Android/$osVersion; version_name = 5.14.10; version_code=390"
            // Non-alphanumeric characters are stripped so the value cannot break the header.
            if (!manufacturer.isNullOrEmpty()) {
                userAgent += "; manufacturer=" + manufacturer.replace(Regex("[^a-zA-Z0-9]"), "")
            }
            if (!model.isNullOrEmpty()) {
                userAgent += "; model=" + model.replace(Regex("[^a-zA-Z0-9]"), "")
            }
            return userAgent
        }

        /**
         * Adds the client type, the user agent and the Authorization header to every request.
         * The JWT is read at request time, so a token renewed by TokenAuthenticator is picked up.
         * An Authorization header already on the request is kept.
         */
        private class ApiHeadersInterceptor(private val accountUtils: IAccountUtils?) : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val original = chain.request()
                val builder = original.newBuilder()
                    .header("User-Agent", userAgent())
                    .header("X-Client-Type", HttpRequestUtils.buildClientType())
                if (original.header("Authorization") == null) {
                    val jwt = try { accountUtils?.jwToken } catch (e: Exception) { null }
                    builder.header(
                        "Authorization",
                        if (!jwt.isNullOrEmpty()) HttpRequestUtils.buildBearerHeader(jwt)
                        else HttpRequestUtils.buildAuthHeaders()
                    )
                }
                return chain.proceed(builder.build())
            }
        }

        /** Handles [BodyListOf]: parses the body as a List of the annotation's class. */
        private object BodyListOfConverterFactory : Converter.Factory() {
            override fun responseBodyConverter(
                type: Type,
                annotations: Array<out Annotation>,
                retrofit: Retrofit
            ): Converter<ResponseBody, *>? {
                val listOf = annotations.filterIsInstance<BodyListOf>().firstOrNull() ?: return null
                val listType = TypeToken.getParameterized(List::class.java, listOf.value.java).type
                return retrofit.nextResponseBodyConverter<Any?>(this, listType, annotations)
            }
        }
    }
}
