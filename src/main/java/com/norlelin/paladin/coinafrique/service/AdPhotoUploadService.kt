package com.norlelin.paladin.coinafrique.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.getCompressedFile
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.koin.android.ext.android.inject

/**
 * Uploads ad photos to their pre-signed urls in the background and shows a retry
 * notification when an upload fails.
 */
class AdPhotoUploadService : JobIntentService() {
    
    private val adsRepo: AdsRepositoryInt by inject()
    private val notificationManager: NotificationManager by lazy { (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) }

    private var adTitle: String? = null

    private val networkUtils by inject<INetworkUtils>()

    /**
     * From Android 8, JobIntentService drops a plain start, such as the retry notification's, so
     * its intent is queued as work under the same JOB_ID.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && intent != null) {
            enqueueWork(this, AdPhotoUploadService::class.java, JOB_ID, intent)
            stopSelf(startId)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onHandleWork(intent: Intent) {
        // gets the action that invoked this intent (ONLY start from outside using our
        // helpers)
        val action = intent.action
        if (ACTION_PHOTO_UPLOAD == action) {
            // gets the  data set in the method startActionUploadAdPhoto(context, ad
            //  photos, pre_signed_urls)
            val isUploadRetried = intent.getBooleanExtra(EXTRA_IS_UPLOAD_RETRIED, false)
            // checks if the current job was to resume a cancelled upload and cancels the notification
            val cancelledNotificationId = intent.getIntExtra(EXTRA_PHOTO_NOTIFICATION_ID, -1)
            //photos picked
            val photosToUpload = intent.getStringArrayExtra(EXTRA_PHOTOS_TO_UPLOAD)
            //pre_signed_urls
            val preSignedURLs = intent.getStringArrayExtra(EXTRA_PRE_SIGNED_URLS)
            // ad to update
            val ad = intent.getParcelableExtra<Ad>(EXTRA_AD)!!

            // The old retry notification is cancelled only for a retry that carries an id, and
            // only while connected. Otherwise it stays, so the user can tap retry again.
            if (isUploadRetried && cancelledNotificationId != -1) {
                //cancel notifications
                if (networkUtils.checkConnectivity()) notificationManager.cancel(cancelledNotificationId)
            }

            // Both arrays are always set by composeIntentService. The !! throws if the service is
            // started with an intent that lacks them. The job ends only when every upload is done.
            runBlocking { handleActionPhotoUpload(ad, photosToUpload?.toList()!!, preSignedURLs?.toList()!!) }
        }
    }

    /**
     * handle action upload ad photos in the provided background thread with the provided
     * photos and pre signed urls.
     */
    private suspend fun handleActionPhotoUpload(ad: Ad, adPhotos: List<String>, preAuthUrls: List<String>) {
        val payload = APIPublishAdPayload()
        payload.ad_id = ad.id
        adTitle = ad.title

        //remove all not urls, the one that are files
        val fileNotUrls = adPhotos.filterNotNull().filter {
            !(it.startsWith("https") || it.startsWith("http"))
        }

        //remove all not files the one that are urls
        val fileUrls = preAuthUrls.filterNotNull().filter {
            it.startsWith("https") || it.startsWith("http")
        }

        //nothing to upload
        if (fileNotUrls.isEmpty() || fileUrls.isEmpty()) return

        //bind the pre auth urls with the real files not urls
        //if there are more pre auth urls than photos the extra ones will have null
        val uploadedUrls = fileUrls.mapIndexed { index, value ->
            value to fileNotUrls.getOrNull(index)
        }

        //compress each file
        val resolvedFiles = uploadedUrls.map { pair ->
            //if no link attached abort
            if (pair.second == null) {
                return@map pair.first to null
            }

            //convert to file
            try {
                val imageString = pair.second
                LogUtils.LOGE(TAG, "PublishAd: photo = $imageString.")
                val uri = Uri.parse(imageString)
                val compressedFile = uri?.let { getCompressedFile(it, CoinAfriqueApplication.instance) }
                pair.first to compressedFile
            } catch (e: Exception) {
                pair.first to null
            }
        }

        //upload each compressed file to its pre-signed url
        resolvedFiles.forEachIndexed { index, pair ->

            //if the file is null abort
            if (pair.second == null && pair.second?.data == null) return@forEachIndexed
            val file = pair.second?.data!!

            // Each photo is sent with its own client as a synchronous PUT of raw bytes typed
            // image/jpeg. Uploads therefore run one after another inside the coroutine.
            val okHttpClient = OkHttpClient.Builder().build()
            val requestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
            val request = Request.Builder().url(pair.first).method("PUT", requestBody).build()

            try {
                val response = okHttpClient.newCall(request).execute()
                // Only a non-2xx response leads to buildRetryNotification. A thrown network error
                // is just logged and reported.
                if (!response.isSuccessful) {
                    buildRetryNotification(adTitle, ad, listOf(fileNotUrls[index]), listOf(fileUrls[index]))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashlyticsEvent.logNonFatalException(e)
            }
        }

        val callback = object : AdsRepositoryInt.GetAdCallback {
            override fun onAdLoaded(ad: AdAccessor?) {
                // nothing to do once the ad has been refreshed
            }
        }
        // The ad is fetched again once every upload has been attempted, whatever their outcome.
        // The callback ignores the result.
        adsRepo.getAd(ad.id, true, false, true, callback)

        // A null file here covers both urls with no matching photo and photos that failed to
        // compress.
        val notFound = resolvedFiles.filter { it.second == null }

        //some photos were not found
        if (notFound.isNotEmpty())
            Log.e(TAG, "Image not found")

    }

    private fun buildRetryNotification(adTitle: String?, ad: Ad, photosToUpload: List<String> = emptyList(), preSignedURLs: List<String> = emptyList()) {
        // Both lists are needed to rebuild the upload job. If either is empty, no notification is
        // shown.
        if (photosToUpload.isEmpty() || preSignedURLs.isEmpty()) return

        // the retry job carries the notification id so that the retry notification
        // can be cancelled when the job runs again
        val notificationId = NOTIFICATION_ID + ad.id
        val retryIntent = composeIntentService(this, ad, true, notificationId, photosToUpload, preSignedURLs)
        // receiver intent when the user taps the retry button
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                    this,
                    notificationId,
                    retryIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getService(
                    this,
                    notificationId,
                    retryIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel?.enableVibration(true)
            notificationChannel?.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        // Vibration is also set on the builder because devices before O ignore channel settings.
        val notification: NotificationCompat.Builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.finished_notification_asset)
            .setContentTitle(if (adTitle != null) CoinAfriqueApplication.instance.context.getString(R.string.notification_content_title, adTitle) else CoinAfriqueApplication.instance.context.getString(R.string.notification_default_content_title))
            .setContentText(getString(R.string.notif_retry_photo_upload))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
            .setStyle(NotificationCompat.BigTextStyle())
            .addAction(
                    R.drawable.ic_action_flag,
                    CoinAfriqueApplication.instance.context.getString(R.string.notification_action_retry),
                    pendingIntent)
            .setAutoCancel(true)

        // show the retry notification
        notificationManager?.notify(notificationId, notification.build())
    }

    ///////////////////////////////////////////////////////////////////////////
    // Utils
    ///////////////////////////////////////////////////////////////////////////

    companion object {
        private val TAG = LogUtils.makeLogTag(AdPhotoUploadService::class.java)

        /**
         * Job id of the upload job.
         */
        private const val JOB_ID = 2020

        /**
         * Action to upload one (or more) ad photos.
         */
        private const val ACTION_PHOTO_UPLOAD = "com.norlelin.paladin.coinafrique.data.action.photo_upload"

        /**
         * Extra used by the intent builder, to pass photos to upload.
         */
        private const val EXTRA_PHOTOS_TO_UPLOAD = "extra_photos_to_upload"

        /**
         * Extra used by the intent builder, to pass the pre-signed urls of the upload.
         */
        private const val EXTRA_PRE_SIGNED_URLS = "extra_pre_signed_urls"

        /**
         * Extra used by the intent builder, to pass an Ad instead of an adId
         */
        private const val EXTRA_AD = "extra.ad"

        /**
         * Extra used by the intent builder, to pass an AdID to upload.
         */
        private const val EXTRA_AD_ID = "extra.ad_id"

        /**
         * This flag determines if this intent service was invoked to retry a cancelled upload pass true/false
         */
        private const val EXTRA_IS_UPLOAD_RETRIED = "upload_retried"

        /**
         * This extra contains the notificationID of the cancelled notification, if any
         */
        private const val EXTRA_PHOTO_NOTIFICATION_ID = "extra_notification_id"

        private const val CHANNEL_NAME = "retry_image_upload"

        const val AD_PHOTO_UPLOADED_BROADCAST_ACTION = "photo_uploaded"
        /**
         * Ad extra for [AD_PHOTO_UPLOADED_BROADCAST_ACTION]
         */
        const val BROADCAST_EXTRA_AD = "broadcast_ad"

        // Notification channel ID.
        private const val NOTIFICATION_CHANNEL_ID = "nouvelles_annonces_coinafrique"

        /**
         * Notification ID.
         */
        const val NOTIFICATION_ID = 299

        /**
         * Starts this service to perform action ad upload package with the given photos and pre signed urls.
         * If the service is already performing a task this action will be queued.
         *
         * @see JobIntentService.enqueueWork
         */
        @JvmStatic
        fun startActionUploadAdPhoto(context: Context, ad: Ad, photoToUpload: List<String>, preSignedUrls: List<String>) {
            // All work for this service is enqueued under the single JOB_ID. JobIntentService
            // expects one id per service class.
            JobIntentService.enqueueWork(
                context,
                AdPhotoUploadService::class.java, JOB_ID,
                composeIntentService(context, ad, false, -1, photoToUpload, preSignedUrls)
            )
        }

        /**
         * Composes a default intent service, setting all extras in it as the intent builder. If this intent service
         * was called to retry a cancelled upload
         */
        private fun composeIntentService(context: Context, ad: Ad, retryUpload: Boolean, photoNotificationID: Int, photoToUpload: List<String>, preSignedUrls: List<String>): Intent {
            val intent = Intent(context, AdPhotoUploadService::class.java)
            intent.action = ACTION_PHOTO_UPLOAD
            intent.putExtra(EXTRA_AD, ad)
            intent.putExtra(EXTRA_IS_UPLOAD_RETRIED, retryUpload)
            intent.putExtra(EXTRA_PHOTOS_TO_UPLOAD, photoToUpload.toTypedArray())
            intent.putExtra(EXTRA_PRE_SIGNED_URLS, preSignedUrls.toTypedArray())
            // -1 marks a first attempt. onHandleWork cancels a notification only when the id is
            // not -1.
            intent.putExtra(EXTRA_PHOTO_NOTIFICATION_ID, photoNotificationID)
            return intent
        }
    }
}
