/*
 * Handles the moderation result for an ad. The JSON data is parsed into an Ad flagged as the
 * user's own and passed to the ads repository; the update callback then saves a POST_FEEDBACK
 * notification, and after that bus events refresh the notification count and the ad's status.
 * Separately from those callbacks, if the current account owns the ad, a system notification says
 * whether the ad is online or needs changes. Its action button opens the ad and tapping its body
 * opens the notifications tab. When the ad has a thumbnail, posting waits for the image to load,
 * and malformed JSON is reported as a non-fatal error.
 */
package com.norlelin.paladin.coinafrique.receiver.command;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.EventRepository;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity;
import com.norlelin.paladin.coinafrique.ads.AdsActivity;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.Notification;
import com.norlelin.paladin.coinafrique.data.entity.NotificationType;
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt;
import com.norlelin.paladin.coinafrique.receiver.GCMCommand;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.ImageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Bus;

import java.util.Calendar;

import org.koin.java.KoinJavaComponent;

import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag;
import static org.koin.java.KoinJavaComponent.get;

/**
 * Upon moderation, an ad sends a message to its owner.
 */
public class AdFeedbackCommand extends GCMCommand {

    private static final String TAG = makeLogTag(AdFeedbackCommand.class);

    /**
     * This channel id is used both when the channel is created and when the notification is built;
     * on Android 8 and up the two must match, or the notification has no channel to appear in.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "ad_review_state";
    private static final String CHANNEL_NAME = "moderation_channel";

    /**
     * Resolved from Koin when the command is constructed, which happens in FcmCommandReceiver's
     * static table, so Koin must be started before that class loads.
     */
    private final NotificationsRepositoryInt notificationsRepositoryInt = get(NotificationsRepositoryInt.class);

    @Override
    public void execute(Context context, String action, String data, final String title) {
        // Resolved on every call, unlike the repository field above.
        final IAccountUtils accountUtils = KoinJavaComponent.get(IAccountUtils.class);
        try {
            // Only JsonSyntaxException is caught below; when parsing fails, the ad update, the
            // save and the system notification are all skipped.
            final ApiAdUnit apiAdUnit = new Gson().fromJson(data, ApiAdUnit.class);
            final Ad ad = apiAdUnit.mapToAd();

            // This notification is only for people who created the ad
            ad.setIsInNotification("true");
            // These flags are set before updateAd so that the stored copy of the ad carries them.
            ad.setUserAuthor(true);
            ad.setIsInUsersAdList("true");

            final Notification notification = new Notification();
            // The stored notification's id is the ad id as text, so ad 512 becomes "512". The same
            // ad id is used below as the system notification id.
            notification.setId(String.valueOf(ad.getId()));
            notification.setAd(ad);
            notification.setUser(ad.getUser());
            // The creation time is the moment this message is handled, not a time taken from the
            // payload.
            notification.setCreationDate(Calendar.getInstance().getTimeInMillis());
            notification.setTitle(ad.getTitle());
            notification.setNotificationType(NotificationType.POST_FEEDBACK);

            // Update the ad
            AdsRepositoryInt adsRepositoryInt = get(AdsRepositoryInt.class);
            // The save and both bus events happen inside this callback, so the notification record
            // is written only after updateAd reports back. The system notification below is built
            // without waiting for either callback.
            adsRepositoryInt.updateAd(ad, adAccessor -> {
                LOGE(TAG, "Ad updated from DB");

                // The bus events are posted whatever isSaved reports; UpdateAdStatusEvent carries
                // the updated ad so that listeners can refresh it.
                notificationsRepositoryInt.save(notification, isSaved -> {
                    Bus bus = BusProvider.getInstance();
                    EventRepository.UpdateAdStatusEvent updateAdStatusEvent = new EventRepository.UpdateAdStatusEvent();
                    updateAdStatusEvent.setAdToUpdate(ad);
                    bus.post(new EventRepository.IncrementNotificationCountEvent());
                    bus.post(updateAdStatusEvent);
                });
            });

            LOGE(TAG, "Build notification upon moderation");
            // Only the ad's owner sees the system notification, while the storage above happens
            // for everyone. The numeric user id is turned into text and compared
            // case-insensitively, so 42 becomes "42" and matches an ad user id of "42".
            if (String.valueOf(accountUtils.getUserId()).equalsIgnoreCase(notification.getAd().getUser().getId())) {
                LOGE(TAG, "Current owner of the ad");

                // A review state of "2" selects the ad-online text; any other value selects the
                // requires-changes text.
                String content = ad.getAdReviewState()
                        .equals("2") ? CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.title_ad_online) : CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.title_ad_require_changes);

                final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Because the ad id is the notification id, a later message about the same ad
                // replaces the earlier notification instead of adding a second one.
                final int notificationId = ad.getId();

                // These extras tell AdDetailsActivity which ad to open, which notification to
                // cancel and that the viewer is the ad's owner.
                Intent adDetailsIntent = new Intent(context, AdDetailsActivity.class);
                adDetailsIntent.putExtra("EXTRA_AD_ID", ad.getId());
                adDetailsIntent.putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", notificationId);
                adDetailsIntent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", true);

                final PendingIntent openAdPendingIntent;

                // Android 12 and up require every PendingIntent to declare its mutability, and the
                // FLAG_MUTABLE constant only exists from that version. The request code is the ad
                // id, so each ad keeps its own open-ad PendingIntent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    openAdPendingIntent = PendingIntent.getActivity(context, notificationId, adDetailsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    openAdPendingIntent = PendingIntent.getActivity(context, notificationId, adDetailsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose id already exists does not change its importance or
                    // vibration, so edits to these settings only reach new installs or a channel
                    // with a new id.
                    NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                    if (mNotificationManager != null) {
                        mNotificationManager.createNotificationChannel(mChannel);
                    }
                }

                // The title is the your_ad string followed directly by the ad title, with no
                // separator added here.
                final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.finished_notification_asset)
                        .setTicker(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.under_moderation))
                        .setContentTitle(CoinAfriqueApplication.instance.getContext().getResources()
                                .getString(R.string.your_ad) + notification.getTitle())
                        .setColor(Color.argb(50, 255, 158, 21))
                        .setContentText(content)
                        .addAction(R.drawable.ic_stat_ic_action_publish, CoinAfriqueApplication.instance.getContext().getResources()
                                .getString(R.string.open_ad), openAdPendingIntent)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true);

                // Tapping the body of the notification opens AdsActivity on its notifications tab.
                Intent resultIntent = new Intent(context, AdsActivity.class);
                resultIntent.putExtra("EXTRA_TAB", AdsActivity.MENU.NOTIFICATION.getIndex());
                PendingIntent resultPendingIntent;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // SubscribePostCommand also uses request code 1 with no action for
                    // AdsActivity, and extras do not make PendingIntents distinct. As a result,
                    // FLAG_UPDATE_CURRENT applies the newest extras to every notification that
                    // shares this PendingIntent.
                    resultPendingIntent = PendingIntent.getActivity(context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    resultPendingIntent = PendingIntent.getActivity(context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                mBuilder.setContentIntent(resultPendingIntent);
                // A null photo and an empty thumb URL both lead to the no-picture branch below.
                String imageUrl = null;
                if (ad.getPhoto() != null) {
                    imageUrl = ad.getPhoto().getThumb();
                }

                if (!TextUtils.isEmpty(imageUrl)) {
                    LOGE(TAG, "Ad has photo");
                    // The target size for the large icon comes from the platform's own
                    // notification large-icon dimensions.
                    final int largeWidth = CoinAfriqueApplication.instance.getContext().getResources()
                            .getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
                    final int largeHeight = CoinAfriqueApplication.instance.getContext().getResources()
                            .getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
                    // With a photo, the notification is posted from the callback. If the image
                    // fails to load, it is shown without a large icon.
                    ImageUtils.getBitmapWithFresco(imageUrl, 0, 0, new ImageUtils.IFrescoBitmapRunner() {
                        @Override
                        public void onFailed() {
                            LOGE(TAG, "Bitmap failed to load");
                            if (mNotificationManager != null) {
                                mNotificationManager.notify(notificationId, mBuilder.build());
                            }
                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            LOGE(TAG, "Bitmap loaded");
                            // The loaded bitmap is stretched to exactly that width and height, and
                            // filter false means no smoothing is applied while scaling.
                            mBuilder.setLargeIcon(Bitmap.createScaledBitmap(bitmap, largeWidth, largeHeight, false));
                            if (mNotificationManager != null) {
                                LOGE(TAG, "Notify the user");
                                mBuilder.build().flags |= android.app.Notification.FLAG_AUTO_CANCEL;
                                mNotificationManager.notify(notificationId, mBuilder.build());
                            }
                        }
                    });
                    mBuilder.setSmallIcon(R.drawable.finished_notification_asset);
                } else {
                    // Without a picture, the notification is posted at once.
                    LOGE(TAG, "No picture on Ad");
                    if (mNotificationManager != null) {
                        mBuilder.build().flags |= android.app.Notification.FLAG_AUTO_CANCEL;
                        mNotificationManager.notify(notificationId, mBuilder.build());
                    }

                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Reported to Crashlytics as non-fatal, so a bad payload ends this command without
            // throwing out of execute.
            CrashlyticsEvent.logNonFatalException(new Throwable(e));
        }
    }
}
