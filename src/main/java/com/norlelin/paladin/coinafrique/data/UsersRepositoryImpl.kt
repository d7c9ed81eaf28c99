/*
 * Runs the app's user-account operations against the backend and keeps the local copy of the user
 * in step with the server. Nearly every method follows one pattern: check connectivity, enqueue a
 * Retrofit call, then turn the HTTP result into a numeric status for a repository callback. On
 * success it first writes to account preferences (accountUtils) and to the database
 * (userTransactions, userDAO), and only then notifies the caller. Profile, tracking and logout
 * calls go through mService; migration, activation, password, picture and pro-info calls go
 * through mServiceWithBrodcast. The shared state is the companion list of fetched user ids and the
 * pending password call, which updateUserPassword must set before it is enqueued.
 */
package com.norlelin.paladin.coinafrique.data

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.removeEmojis
import com.norlelin.paladin.coinafrique.removeNonSpacingMarks
import com.norlelin.paladin.coinafrique.removeQuotes
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APIUpdatePasswordPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIUserInfoV2
import com.norlelin.paladin.coinafrique.data.apimodel.AuthErrorUtils
import com.norlelin.paladin.coinafrique.data.apimodel.ProfilePictureResponse
import com.norlelin.paladin.coinafrique.data.dao.UserDAO
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt.LoadUserCallback
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertMailMigration
import com.norlelin.paladin.coinafrique.data.user.ProInfoRequest
import com.norlelin.paladin.coinafrique.data.user.ProInfoResponse
import com.norlelin.paladin.coinafrique.service.ApiSubscription
import com.norlelin.paladin.coinafrique.service.ApiUserInfo
import com.norlelin.paladin.coinafrique.service.ApiUserTrackingData
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.ImageUtils
import com.norlelin.paladin.coinafrique.utils.getBitmap
import com.orhanobut.logger.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * UsersRepositoryInt implementation that combines two API service instances, connectivity checks,
 * account preferences, user database transactions and the user DAO.
 */
class UsersRepositoryImpl (
    private val mService: CoinAfriqueAPIServiceV2,
    private val mServiceWithBrodcast: CoinAfriqueAPIServiceV2,
    private val networkUtilsCallback: INetworkUtils,
    private val accountUtils: IAccountUtils,
    private val userTransactions: UserTransactionsInt,
    private val userDAO: UserDAO
) : UsersRepositoryInt{

    /**
     * Only updateUserPassword assigns this, just before userPasswordEnqueueCallback reads it.
     * Reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var updatePasswordApiCall: Call<Void>
    /**
     * The watcher list lives in the companion object and is shared by every instance. Each new
     * repository replaces it with an empty list, so ids recorded by an earlier instance are
     * dropped.
     */
    init {
        mUserInfoWatcher = ArrayList()
    }

    /**
     * Pushes the user's username as the analytics user id and their country name, phone, email and
     * ad number as user properties. A null user is skipped silently.
     */
    private fun refreshUserProperty(loggedInUser: User?) {
        if(loggedInUser == null)
            return
        com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker.getInstance().setUserId(loggedInUser.username)
        com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker.getInstance().setUserProperty(loggedInUser.country?.name, loggedInUser.telephone, null, loggedInUser.email, loggedInUser.adNumber)


    }

    /**
     * Maps the result of the pending password call to a status. HTTP 200 gives 0, and a 400 whose
     * oldPassword error list has a first entry with a non-empty code gives 12. A 400 with a null
     * or empty oldPassword list gives 13, any other HTTP code gives 300, and a transport failure
     * is logged and gives 13.
     */
    private fun userPasswordEnqueueCallback(password: APIUpdatePasswordPayload, callback: UsersRepositoryInt.UpdatePasswordCallback){
        updatePasswordApiCall.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if(response.code() == 200){

                    // The stored account password is replaced only after the server accepts the
                    // change, so a rejected request leaves the previously saved password in place.
                    accountUtils.setAccountPassword(password.new_password1)
                    callback.updateStatus(0)
                } else if(response.code() == 400){
                    val apiAuthErrorResponse = AuthErrorUtils.parseAuthError(response)
                    if (apiAuthErrorResponse.oldPassword != null){
                        if (apiAuthErrorResponse.oldPassword!!.size > 0){
                            if (!TextUtils.isEmpty(apiAuthErrorResponse.oldPassword!![0].code)){
                                callback.updateStatus(12)
                            }
                        }else{
                            callback.updateStatus(13)
                        }
                    }else{
                        callback.updateStatus(13)
                    }

                }else{
                    callback.updateStatus(300)
                }
            }

            override fun onFailure(call: Call<Void>, throwable: Throwable) {
                com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent.logNonFatalException(throwable)
                callback.updateStatus(13)
            }
        })
    }



    companion object {

        /**
         * Log tag used by all LogUtils calls in this class.
         */
        private val TAG = com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag(UsersRepositoryImpl::class.java)

        /**
         * page size of the user info requests
         */
        private const val PER_PAGE = 100


        /**
         * Ids of the users whose information has already been fetched from the server.
         */
        lateinit var mUserInfoWatcher : MutableList<String>

    }

    /**
     * The liveData builder runs the DAO query on the IO dispatcher. emitSource forwards the DAO's
     * LiveData, so later changes to the stored row reach observers without another fetch.
     */
    override fun fetchLocalUser(uId: String): LiveData<User>{
        return liveData(Dispatchers.IO){
            val user = userDAO.getUser(uId)
            emitSource(user)
        }
    }


    /**
     * A null or empty id returns without touching the callback, so callers must not wait on a
     * reply in that case.
     */
    override fun getInitialPersistedUser(userId: String?, callback: UsersRepositoryInt.LoadUserCallback){
        if(userId == null || userId.isEmpty())
            return
        userTransactions.getUser(userId, callback, true)
    }



    /**
     * @param callback receives the loaded user
     */
    override fun getPrivateProfile(userId: String, refresh: Boolean, callback: LoadUserCallback?) {

        //we check if there is an local instance of the user in our database.
        if(callback != null && !refresh){
            // Without refresh, the cached copy is delivered at once. The callback can then fire a
            // second time with the server copy, so callers should expect up to two onUserLoaded
            // calls.
            userTransactions.getUser(userId, callback, false)
        }

        // we fetch the user from server
        if(networkUtilsCallback.checkConnectivity()){
            // The endpoint takes no id, so it returns the account of the current token; userId
            // only keys the watcher list and the local fallbacks. When offline nothing happens
            // here, so with refresh set and no network the callback gets no reply at all.
            mService.getUser().enqueue(object : Callback<APISignUpResponse> {
                override fun onFailure(call: Call<APISignUpResponse>, throwable: Throwable) {
                    com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent.logNonFatalException(throwable)
                    //we fallback on the local instance to complete the refresh status
                    if(callback != null) userTransactions.getUser(userId, callback, true)
                }

                // Any transport failure or non-2xx reply falls back to the local record, so a
                // refresh still completes with whatever is stored.
                override fun onResponse(call: Call<APISignUpResponse>, response: Response<APISignUpResponse>) {
                    val code = response.code()

                    if(code == 200 || code == 201){

                        //update local instance.
                        val user = accountUtils.setUser(response.body())

                        // The steps run in a fixed order: build the User from the response, record
                        // the id, update analytics and account preferences, insert into the
                        // database, then notify. The callback therefore sees data that has already
                        // been persisted.
                        mUserInfoWatcher.add(userId)
                        refreshUserProperty(user)
                        accountUtils.setUserAccountPrefs(user)
                        // Update the DB
                        userTransactions.insertUser(user)

                        if(callback != null)
                            callback.onUserLoaded(user)

                    }else if(callback != null){
                        //we fallback on the local instance to complete the refresh status
                        userTransactions.getUser(userId, callback, true)
                    }

                }
            })
        }
    }

    /**
     * @param userId the uid of the user whose data we want to fetch
     * @param callback listener to receive updates on the life cycle of this task.
     */
    override fun getPublicProfile(userId: String, offset: Int, refresh: Boolean, callback: LoadUserCallback) {

        // When offline, errorLoading(-1, 100) is sent first and the stored copy is then delivered.
        // The caller can get both an error and a loaded user for one request.
        if(networkUtilsCallback.checkConnectivity()){
            // The caller's offset and PER_PAGE (100) are passed as the paging parameters of the
            // user-info request.
            mService.fetchUserInfoV2(userId, 2, offset, PER_PAGE).enqueue(object : Callback<ApiUserInfo>{
                override fun onFailure(call: Call<ApiUserInfo>, t: Throwable) {
                    com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent.logNonFatalException(t)
                    userTransactions.getUser(userId, callback, true)
                }

                override fun onResponse(call: Call<ApiUserInfo>, response: Response<ApiUserInfo>) {

                    // The non-null casts assume the body, its user and its subscription block are
                    // all present in a successful reply.
                    if(response.isSuccessful){
                        val apiUserInfo = response.body() as ApiUserInfo
                        val user = apiUserInfo.user as User

                        // Follower counts and the following flag come from the subscription block
                        // and overwrite whatever the API user object carried.
                        val subscriptionInfo = apiUserInfo.subscription as ApiSubscription
                        user.followers = subscriptionInfo.nbr_followers
                        user.followings = subscriptionInfo.nbr_followings
                        user.following = subscriptionInfo.following

                        // The ad counts are optional. When they are present, published_nbr fills
                        // both sellingNumber and publishedAdCount, so published_nbr 5 with
                        // sold_nbr 2 gives "5", "5" and soldNumber "2". When they are absent, the
                        // user's own values stay.
                        apiUserInfo.ad_nbr?.also {
                            user.soldNumber = it.sold_nbr.toString()
                            user.sellingNumber = it.published_nbr.toString()
                            user.publishedAdCount = it.published_nbr.toString()
                        }
                        user.vendorInfos = apiUserInfo.vendor_info
                        mUserInfoWatcher.add(userId)

                        // The row is inserted and then read back, so the callback receives the
                        // persisted record rather than the raw API object.
                        userTransactions.insertUser(user)
                        userTransactions.getUser(userId, callback, true)
                    }else{
                        // An unsuccessful HTTP reply only reports status 300 and, unlike a
                        // transport failure, does not serve the local copy.
                        callback.errorLoading(-1, 300)
                    }
                }
            })
        }else{
            callback.errorLoading(-1, 100)
            userTransactions.getUser(userId, callback, true)
        }

    }

    /**
     * With no connectivity neither onUserDataLoaded nor onError is called.
     */
    override fun getUserTrackingData(callback: UsersRepositoryInt.TrackingDataCallback) {
        if(networkUtilsCallback.checkConnectivity()){
            mService.getUserTrackingData().enqueue(object :Callback<ApiUserTrackingData>{
                override fun onFailure(call: Call<ApiUserTrackingData>, throwable: Throwable) {
                    callback.onError()
                }

                override fun onResponse(call: Call<ApiUserTrackingData>, response: Response<ApiUserTrackingData>
                ) {
                    // A 200 with an empty body is treated the same as an error reply.
                    if(response.code() == 200){
                        response.body()?.let {
                            callback.onUserDataLoaded(it)
                        } ?: callback.onError()
                    }else
                        callback.onError()
                }
            })
        }
    }



    /**
     * Writes the picture URL without a callback, so completion is not reported to anyone.
     */
    override fun insertProfilePicture(user: User) {
        userTransactions.updateUserMainProfilePictureUrl(user, null)
    }


    /**
     * Logout the user from the device, destroying all the session & DATA.
     */
    override fun logOutUser(callback: UsersRepositoryInt.LogOutCallback) {
        // No connectivity check is made; an offline device simply ends in onFailure. Local data is
        // cleared only after the server confirms the logout, and a failed call leaves the session
        // and stored data intact.
        mService.logOut().enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if(response.code()==200){
                    com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG,"Successful log out")
                    // The deleteUser callback is passed on, so logout success is reported from the
                    // database deletion rather than from here. Notifications and bookmarks are
                    // then cleared through repositories fetched from Koin at call time.
                    userTransactions.deleteUser(callback)
                    KoinJavaComponent.get(NotificationsRepositoryInt::class.java).deleteAllNotification()
                    KoinJavaComponent.get(AdsRepositoryInt::class.java).refreshLocalBookmarks()
                    accountUtils.purgeBookmarkAds(true)
                }else{
                    com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG,"Unsuccessful logout")
                    callback.onLogOutFailure()
                }
            }

            override fun onFailure(call: Call<Void>, throwable: Throwable) {
                com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG,"Request failed")
                callback.onLogOutFailure()
            }
        })
    }

    /**
     * When offline this reports onNetworkError(200), not the 100 that other methods here use for a
     * missing network.
     */
    override fun migrateAlertsEmail(callback: UsersRepositoryInt.MigrateAlertMailCallback) {
        if(networkUtilsCallback.checkConnectivity()){
            mServiceWithBrodcast.migrateSearchAlertMail().enqueue(object : Callback<SearchAlertMailMigration>{
                override fun onFailure(responseCall: Call<SearchAlertMailMigration>, t: Throwable) {
                    callback.onFailure(-1)
                }

                override fun onResponse(responseCall: Call<SearchAlertMailMigration>, response: Response<SearchAlertMailMigration>)
                {
                    if(response.code() == 200){
                        // The migrated count is forwarded as is and is null when the body is
                        // empty.
                        callback.onSuccess(response.body()?.count)
                    }else{
                        // Non-200 replies pass their HTTP code through, while transport failures
                        // report -1, so callers can tell the two apart.
                        callback.onFailure(response.code())
                    }
                }
            })
        }else{
            callback.onNetworkError(200)
        }

    }

    /**
     * @param callback notified whether the email activation link was sent
     */
    override fun sendEmailActivationLink(callback: UsersRepositoryInt.EmailActivationLinkCallback) {
        // When offline only a log line is written and the callback is never invoked.
        if(networkUtilsCallback.checkConnectivity()){
            val call = mServiceWithBrodcast.sendActivationLink()
            // The call is obtained fresh just above, so this normally passes. Enqueueing a call
            // that has already run would throw IllegalStateException.
            if(!call.isExecuted){
                call.enqueue(object : Callback<Void> {
                    override fun onFailure(call: Call<Void>, throwable: Throwable) {
                        com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG,"Throwable error: " + throwable.message)
                        callback.onActivationLinkSentFailure()
                    }

                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        if(response.code() ==200 || response.code() ==201){
                            com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "Activation link sent")
                            callback.onActivationLinkSentSuccess()
                        }else{
                            com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "onResponse - Activation link failure")
                            callback.onActivationLinkSentFailure()
                        }
                    }
                })
            }
        }else
            com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "No network")
    }


    /**
     * set Payload with Image path and password
     */
    fun setUserInformationPayload(imagePath: String, userPassword: String): APIUserInfoV2 {
        // Builds a user-info payload from the stored JWT, the image at imagePath encoded as
        // Base64, and the given password.
        val apiUserInfo: APIUserInfoV2 = APIUserInfoV2()
        // Set token
        apiUserInfo.token = accountUtils.getJWToken()
        com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "updateUserProfileImage: Token set")

        Logger.e("File : $imagePath")

        // imagePath is parsed as a Uri, so it must be a URI string that ImageUtils can open, not
        // only a bare file path.
        val encodedPath: String = ImageUtils.getImageInBase64(Uri.parse(imagePath))
        // encodePath to set photo
        apiUserInfo.photo = encodedPath
        com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "updateUserProfileImage: Image path = " + encodedPath)
        // set password
        apiUserInfo.password = userPassword
        Logger.e("New password set")
        return apiUserInfo
    }



    /**
     * Delegates the ad count update for this user to the database transactions.
     */
    override fun updateAdNumberCount(userId: String) {
        userTransactions.updateUserAdCount(userId)
    }

    override fun updateAllUserInformation(user: UserAccessor) {
        // The cast requires the accessor to actually be a User; any other implementation throws
        // ClassCastException.
        userTransactions.updateUser(user as User)
    }

    /**
     * Delegates the favourites count update for this user to the database transactions.
     */
    override fun updateFavoriteAdsCount(uId: String) {
        userTransactions.updateUserFavoritesCount(uId)
    }


    /**
     * isNew chooses the call: true posts a new pro profile, false updates the existing one with a
     * put. The two nulls fill the fifth and sixth positions of ProInfoRequest, so address and
     * website follow them. A 2xx reply returns the body and anything else returns null. Network
     * exceptions from the suspend call reach the caller.
     */
    override  suspend fun updateInfoPro(
        description: String,
        categories: List<Int>,
        address: String,
        facebook: String,
        instagram: String,
        website: String,
        isNew: Boolean
    ): ProInfoResponse?{

        val payload = ProInfoRequest(description, categories, facebook, instagram, null, null, address, website)
        val result = if(!isNew)
            mServiceWithBrodcast.putInfoPro(payload)
        else {
            mServiceWithBrodcast.postInfoPro(payload)
        }
        if (result.isSuccessful)
            return result.body()
        return null

    }

    /**
     * No connectivity check is made; a transport failure reports status 200 through
     * errorUpdatingUser.
     */
    override fun updateProfile(payload: APISignUpPayload, callback: UsersRepositoryInt.UpdateUserInfoCallback) {
        mServiceWithBrodcast.updateUser(payload).enqueue(
            object : Callback<APISignUpResponse> {
                override fun onFailure(call: Call<APISignUpResponse>, throwable: Throwable) {
                    callback.errorUpdatingUser(200)
                }

                override fun onResponse(
                    call: Call<APISignUpResponse>,
                    response: Response<APISignUpResponse>
                ) {
                    val code = response.code()
                    // On 200 the response becomes the stored user, and its details are written
                    // with the server's migrateAlertEmail flag. That flag is asserted non-null.
                    // Account preferences are then refreshed.
                    if(code == 200){
                        val newUserInformation = accountUtils.setUser(response.body())
                        userTransactions.updateUserDetails(newUserInformation, response.body()?.migrateAlertEmail!!, callback)
                        accountUtils.setUserAccountPrefs(newUserInformation)
                    }else if(code == 400){
                        val apiAuthErrorResponse = AuthErrorUtils.parseAuthError(response)
                        if (apiAuthErrorResponse.email != null){
                            if (apiAuthErrorResponse.email!!.size > 0){
                                if (!TextUtils.isEmpty(apiAuthErrorResponse.email!![0].code)){
                                    callback.errorUpdatingUser(2)
                                }else callback.errorUpdatingUser(300)
                            }else callback.errorUpdatingUser(300)
                        }else if(apiAuthErrorResponse.mainPhoneError != null && apiAuthErrorResponse.whatsAppPhoneError != null){
                            // When both phone lists are present, only the main phone's first code
                            // is read. invalid_phone_number gives 17, any other code gives 14, and
                            // the WhatsApp code is ignored.
                            if (apiAuthErrorResponse.mainPhoneError!!.size > 0 && apiAuthErrorResponse.whatsAppPhoneError!!.size > 0){
                                if (!TextUtils.isEmpty(apiAuthErrorResponse.mainPhoneError!![0].code)){
                                    val errorCode = apiAuthErrorResponse.mainPhoneError!!.get(0).code
                                    if (errorCode == "invalid_phone_number" ){
                                        callback.errorUpdatingUser(17)
                                    }else{
                                        callback.errorUpdatingUser(14)
                                    }
                                }else callback.errorUpdatingUser(300)
                            }else callback.errorUpdatingUser(300)
                        }else if(apiAuthErrorResponse.mainPhoneError != null){
                            // Main phone error alone: invalid_phone_number gives 9, any other code
                            // gives 16, and an empty list or empty code gives 300.
                            if (apiAuthErrorResponse.mainPhoneError!!.size > 0){
                                if (!TextUtils.isEmpty(apiAuthErrorResponse.mainPhoneError!![0].code)){
                                    val errorCode = apiAuthErrorResponse.mainPhoneError!!.get(0).code
                                    if (errorCode == "invalid_phone_number" ){
                                        callback.errorUpdatingUser(9)
                                    }else{
                                        callback.errorUpdatingUser(16)
                                    }
                                }else callback.errorUpdatingUser(300)
                            }else callback.errorUpdatingUser(300)
                        }else if(apiAuthErrorResponse.whatsAppPhoneError != null){
                            if (apiAuthErrorResponse.whatsAppPhoneError!!.size > 0){
                                if (!TextUtils.isEmpty(apiAuthErrorResponse.whatsAppPhoneError!![0].code)){
                                    val errorCode = apiAuthErrorResponse.whatsAppPhoneError!!.get(0).code
                                    if (errorCode == "invalid_phone_number" ){
                                        callback.errorUpdatingUser(
                                            10)
                                    }else{
                                        callback.errorUpdatingUser(15)
                                    }
                                }else callback.errorUpdatingUser(300)
                            }else callback.errorUpdatingUser(300)
                        }else if(apiAuthErrorResponse.countryError != null && apiAuthErrorResponse.countryError!!.size > 0){
                            // A country error counts only when its list is non-empty. An empty
                            // first code still falls back to 300.
                            if (!TextUtils.isEmpty(apiAuthErrorResponse.countryError!![0].code)){
                                callback.errorUpdatingUser(11)
                            }else callback.errorUpdatingUser(300)
                        }else callback.errorUpdatingUser(300)

                    }else if(code == 401){
                        // A 401 reply maps to status 8. Every other code outside 200, 400 and 401
                        // gives 300.
                        callback.errorUpdatingUser(8)

                    }else{
                        callback.errorUpdatingUser(300)
                    }
                }
            })
    }


    /**
     * When offline this reports status 100 and no request is created.
     */
    override fun updateUserPassword(passwordPayload: APIUpdatePasswordPayload, callback: UsersRepositoryInt.UpdatePasswordCallback) {
        if(networkUtilsCallback.checkConnectivity()){
            // The field must be assigned before userPasswordEnqueueCallback runs, because that
            // method enqueues whatever call is stored here.
            updatePasswordApiCall = mServiceWithBrodcast.updatePassword(passwordPayload)
            userPasswordEnqueueCallback(passwordPayload, callback)
        }else callback.updateStatus(100)

    }

    /**
     * The image is compressed to a temporary file, uploaded as multipart, and the returned URL is
     * written to the stored user. Status 100 means offline, and 300 covers compression, transport
     * or HTTP failure.
     */
    override fun updateUserProfileImage(mime: String?, userId: String, uri: Uri?, callback: UsersRepositoryInt.UpdateUserInfoCallback) {
        if(networkUtilsCallback.checkConnectivity()){

            val photoFile: File
            // Content URIs cannot be opened as plain files. They are decoded to a bitmap through
            // the content resolver before compression, while other URIs are read from their path.
            if(uri?.scheme?.contains("content") == true){
                val contentResolver = CoinAfriqueApplication.instance.context.contentResolver
                photoFile = ImageUtils.compressBitmap(contentResolver.getBitmap(uri), CoinAfriqueApplication.instance.context, uri.path)
            }else{

                val compressedFile: File? = ImageUtils.compressFile(File(uri?.path), CoinAfriqueApplication.instance.context)
                if(compressedFile == null){
                    callback.errorUpdatingUser(300)
                    return
                }
                photoFile = compressedFile
            }

            // The request body streams the compressed file, not the original image.
            val requestBody: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), photoFile)
            // The part is sent under the form field "photo". Non-spacing marks, emojis and quotes
            // are stripped from the file name first.
            val fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData("photo",
                photoFile.getName().removeNonSpacingMarks().removeEmojis().removeQuotes(), requestBody)

            mServiceWithBrodcast.updateProfilePicture(fileToUpload)
                .enqueue(object : Callback<ProfilePictureResponse> {

                    // The temporary compressed file is deleted on failure as well as on response,
                    // so no upload leaves it behind. The deletion result is only logged.
                    override fun onFailure(call: Call<ProfilePictureResponse>, throwable: Throwable) {
                        com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG,"File deletion status: " + File(photoFile.path).absoluteFile.delete())
                        callback.errorUpdatingUser(300)
                    }

                    override fun onResponse(call: Call<ProfilePictureResponse>, response: Response<ProfilePictureResponse>
                    ) {
                        com.norlelin.paladin.coinafrique.utils.LogUtils.LOGI(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "File deletion status: " + File(photoFile.getPath()).getAbsoluteFile().delete())

                        val code : Int = response.code()
                        if(code == 200 || code == 201){
                            // A partial User carrying only the id and the new photo URL is enough
                            // for the picture-URL update. That update also reports completion
                            // through the callback.
                            val user: User = User()
                            user.id = userId
                            // A 2xx reply is assumed to carry a body; the photo URL is read from
                            // it with a non-null assertion.
                            user.userMainPhoto = response.body()!!.photo
                            userTransactions.updateUserMainProfilePictureUrl(user, callback)
                        }else
                            callback.errorUpdatingUser(300)

                    }
                })
        }else
            callback.errorUpdatingUser(100)

    }


    /**
     * The local user must load first. If none is stored the caller gets onUserNotFound, and
     * connectivity is checked only after a user is found.
     */
    override fun validateUserAccount(userId: String, activationToken: String, callback: UsersRepositoryInt.EmailAccountActivationCallback) {
        userTransactions.getUser(userId, object : LoadUserCallback{
            override fun onUserLoaded(user: UserAccessor) {
                if(networkUtilsCallback.checkConnectivity()){
                    mServiceWithBrodcast.activateEmailAccount(activationToken)
                        .enqueue(object : Callback<APISignUpResponse>{
                            override fun onFailure(call: Call<APISignUpResponse>, throwable: Throwable) {
                                com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "onFailure - Email account failed activation")
                                callback.onActivationFailure()
                            }

                            override fun onResponse(call: Call<APISignUpResponse>, response: Response<APISignUpResponse>
                            ) {
                                if(response.code() == 200){
                                    com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "Email account activated")
                                    com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "Loading user data updated")
                                    // The verified flag is set both in account preferences and on
                                    // the loaded user, so the later full update persists it.
                                    accountUtils.setIsUserMailVerified(1)
                                    user.setEmailVerified(true)
                                    response.body()?.also { body ->

                                        //a new JWToken replaces the stored one and completes the profile
                                        if( body.token != null){
                                            com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "New JWT provided")
                                            accountUtils.setJWToken(body.token, com.norlelin.paladin.coinafrique.utils.PrefsUtils.getDeviceId())
                                            user.setToken(body.token)
                                            accountUtils.setIsUserProfileComplete(true)
                                            user.setProfileComplete(true)
                                        }
                                    }

                                    // The whole loaded user, now changed, is written back through
                                    // updateAllUserInformation before success is reported. This
                                    // relies on the accessor being a User.
                                    updateAllUserInformation(user)
                                    callback.onActivationSuccess()

                                }else{
                                    com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "onResponse - Email account failed activation")
                                    callback.onActivationFailure()
                                }
                            }
                        })
                }else{
                    com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "No network")
                    callback.onNetworkFailure()
                }
            }

            override fun errorLoading(error: Int, repoStatus: Int) {
                com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD(com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl.TAG, "No user loaded from the DB")
                callback.onUserNotFound()
            }

        }, true)

    }




}
