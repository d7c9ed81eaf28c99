/*
 * Receives photo-upload work for an ad as a JobIntentService. startActionUploadAdPhoto enqueues an
 * intent built by composeIntentService, with the retry flag false and notification id -1.
 * onHandleWork unpacks those extras. For retried work it first cancels the retry notification,
 * then hands the ad and token to handleActionPhotoUpload. buildRetryNotification posts a
 * notification whose PendingIntent carries the same extras, with the retry flag true and a per-ad
 * id, so a tap sends the work back through onHandleWork. onCreate sets notificationManager and
 * networkUtils, and both later paths read them.
 */
package com.norlelin.paladin.coinafrique.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.NetworkUtilsCallback;

import java.io.File;
import java.util.ArrayList;

public class AdPhotoUploadService1 extends JobIntentService{

    private static final String TAG = LogUtils.makeLogTag(AdPhotoUploadService.class);

    /**
     * Base for per-ad notification ids: for ad 15 the retry notification id is 299 + 15 = 314, and
     * that number is also its PendingIntent request code.
     */
    public static final int NOTIFICATION_ID = 299;

    /**
     * Obtained in onCreate and possibly null, so every use below checks it first.
     */
    private NotificationManager notificationManager;

    // Job ID
    private static final int JOB_ID = 2020;

    // Actions
    private static final String ACTION_PHOTO_UPLOAD = "com.norlelin.paladin.coinafrique.data.action.photo_upload";

    // Extras
    private static final String EXTRA_AD = "extra.ad";
    private static final String EXTRA_AD_ID = "extra.ad_id";
    private static final String EXTRA_SHARE_ON_FACEBOOK = "share_facebook";
    private static final String EXTRA_USER_TOKEN = "user_token";
    private static final String EXTRA_PHOTO_NOTIFICATION_ID = "extra_notification_id";
    private static final String EXTRA_IS_UPLOAD_RETRIED = "upload_retried";
    public static final String BROADCAST_EXTRA_AD = "broadcast_ad";

    private String adTitle;

    /**
     * Created in onCreate; its checkConnectivity decides whether a retried job clears its
     * notification.
     */
    private INetworkUtils networkUtils;

    // Broadcast actions
    public static final String AD_PHOTO_UPLOADED_BROADCAST_ACTION = "photo_uploaded";

    /**
     * Enqueues the upload of the given ad's photos. If
     * the service is already performing a task this work will be queued.
     *
     * @see JobIntentService
     */
    public static void startActionUploadAdPhoto(@NonNull Context context, Ad ad, String adToken) {
        // JobIntentService needs one fixed job id per service class for every enqueue. A first
        // request carries retry false and id -1, so onHandleWork cancels no notification for it.
        enqueueWork(context, AdPhotoUploadService.class, JOB_ID, composeIntentService(context, ad, adToken, false, -1));
    }

    /**
     * Packs ad, token, retry flag and notification id into one upload intent, and always writes
     * Facebook sharing as false. Retries reuse the original ad and token, so the resent work
     * matches the first request.
     */
    @NonNull
    private static Intent composeIntentService(Context context, Ad ad, String adToken, boolean isRetried, int notificationCommingId) {
        Intent intent = new Intent(context, AdPhotoUploadService.class);
        intent.setAction(ACTION_PHOTO_UPLOAD);
        intent.putExtra(EXTRA_AD, ad);
        intent.putExtra(EXTRA_USER_TOKEN, adToken);
        intent.putExtra(EXTRA_SHARE_ON_FACEBOOK, false);
        intent.putExtra(EXTRA_IS_UPLOAD_RETRIED, isRetried);
        intent.putExtra(EXTRA_PHOTO_NOTIFICATION_ID, notificationCommingId);

        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        networkUtils = new NetworkUtilsCallback(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        if (ACTION_PHOTO_UPLOAD.equals(intent.getAction())) {
            final int adId = intent.getIntExtra(EXTRA_AD_ID, -1);
            final String accessToken = intent.getStringExtra(EXTRA_USER_TOKEN);
            final boolean shareOnFacebook = intent.getBooleanExtra(EXTRA_SHARE_ON_FACEBOOK, false);
            final boolean isRetried = intent.getBooleanExtra(EXTRA_IS_UPLOAD_RETRIED, false);
            // -1 marks work that did not come from a retry notification.
            final int notificationCommingId = intent.getIntExtra(EXTRA_PHOTO_NOTIFICATION_ID,-1);
            final Ad ad = intent.getParcelableExtra(EXTRA_AD);

            LogUtils.LOGD(TAG, "isUploadRetried ? "+isRetried+" Is notificationManager null ? "+(notificationManager) +" Notification Id: "+notificationCommingId) ;
            // Cancels only when all of these hold: the work is a retry, it carries a real id, the
            // manager exists and a connection is available. Otherwise the notification is left as
            // it is.
            if(isRetried && notificationManager != null && notificationCommingId != -1 && networkUtils.checkConnectivity()){
                LogUtils.LOGD(TAG, "Remove notification after action click");
                notificationManager.cancel(notificationCommingId);
            }

            handleActionPhotoUpload(ad, accessToken, shareOnFacebook, isRetried);
        }
    }

    private void handleActionPhotoUpload(Ad ad, String token, final boolean shareOnFacebook, boolean isRetried) {

    }

    /**
     * Tapping the notification and pressing its Retry action both fire the same PendingIntent,
     * which resends the ad and token with the retry flag set.
     */
    private void buildRetryNotification(String adTitle, Ad ad, String accessToken, boolean isRetried) {

        LogUtils.LOGD(TAG, "Build retry notification");

        // Ad 15 gives 314; each ad gets its own notification and PendingIntent slot, so failures
        // for two ads do not overwrite each other.
        final int notificationCommingId = NOTIFICATION_ID + ad.getId();

        final Intent retryIntent = composeIntentService(this, ad, accessToken, true, notificationCommingId);

        // create PendingIntent
        final PendingIntent pendingIntent;

        // From API 31 a PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT swaps in
        // the newest extras when a PendingIntent with the same request code already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getService(this, notificationCommingId, retryIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getService(this, notificationCommingId, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        // Channels exist only from API 26, and on those versions a notification posted to a
        // channel id that was never created is not shown.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Must equal the channel id given to the builder below.
            String id = "nouvelles_annonces_coinafrique";
            String description = "retry_image_upload";

            NotificationChannel mChannel = new NotificationChannel(id, description, importance);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        // build and show notification
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "nouvelles_annonces_coinafrique")
                .setSmallIcon(R.drawable.finished_notification_asset)
                .setContentTitle(adTitle != null ? CoinAfriqueApplication.instance.getContext().getString(R.string.notification_content_title, adTitle) : CoinAfriqueApplication.instance.getContext().getString(R.string.notification_default_content_title))
                .setContentText(getString(R.string.notif_retry_photo_upload))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                .setStyle(new NotificationCompat.BigTextStyle())
                .addAction(R.drawable.ic_action_flag, CoinAfriqueApplication.instance.getContext().getString(R.string.notification_action_retry), pendingIntent)
                .setAutoCancel(true);

        // Without a manager nothing is posted and the retry path is lost silently.
        if (notificationManager != null) {
            notificationManager.notify(notificationCommingId, notificationBuilder.build());
        }
    }

    /**
     * Removes local image files by path. A null list is ignored, a missing file is skipped, and
     * the result of delete is not checked.
     */
    private void deleteImagesAfterUpload(ArrayList<String> photosPaths) {

        if (null != photosPaths) {
            File imageFile;
            for (String imgPath : photosPaths) {

                imageFile = new File(imgPath);

                if (imageFile.exists()) {
                    LogUtils.LOGD(TAG, "Delete file " + imgPath);
                    imageFile.delete();
                }
            }
        }
    }
}
