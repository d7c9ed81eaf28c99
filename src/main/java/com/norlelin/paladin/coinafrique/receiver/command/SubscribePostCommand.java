/*
 * Handles a new ad from a user the current account follows. The JSON data becomes an Ad, which is
 * wrapped in a SOCIAL_SUBSCRIPTION_POST notification titled with the author's name and saved
 * through the notifications repository; the save callback posts a SubscriptionNotificationEvent.
 * The record is saved whatever the preferences say, but a system notification follows only when
 * the "notifications_post_subscribe" preference is on, which is the default. Tapping that
 * notification opens the notifications tab of AdsActivity, and malformed JSON is logged as
 * non-fatal and stops everything.
 */
package com.norlelin.paladin.coinafrique.receiver.command;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.EventRepository;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.ads.AdsActivity;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.Notification;
import com.norlelin.paladin.coinafrique.data.entity.NotificationType;
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt;
import com.norlelin.paladin.coinafrique.receiver.GCMCommand;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Calendar;

import org.koin.java.KoinJavaComponent;

/**
 * Notifies about a new ad posted by a subscribed user.
 */
public class SubscribePostCommand extends GCMCommand {

    /**
     * No-argument constructor used by FcmCommandReceiver's static table.
     */
    public SubscribePostCommand() {
    }

    @Override
    public void execute(final Context context, String action, String data, String title) {

        try {
            final ApiAdUnit apiAdUnit = new Gson().fromJson(data, ApiAdUnit.class);
            final Ad ad = apiAdUnit.mapToAd();
            // Only the in-notification flag is set here. Unlike in AdFeedbackCommand, the ad is
            // not marked as the user's own and is not written through the ads repository.
            ad.setIsInNotification("true");

            // No id is set on this record, whereas AdFeedbackCommand uses the ad id.
            final Notification notification = new Notification();
            notification.setAd(ad);
            notification.setUser(ad.getUser());
            notification.setCreationDate(Calendar.getInstance().getTimeInMillis());
            // The title is the author's name, a space, then the new-ad string: a user named Seller
            // gives "Seller " followed by that string. The ad title becomes the description, which
            // is shown as the content text.
            notification.setTitle(ad.getUser().getName() + " " + CoinAfriqueApplication.instance.getContext()
                            .getResources().getString(R.string.notification_title_new_ad)
            );
            notification.setDescription(ad.getTitle());
            notification.setNotificationType(NotificationType.SOCIAL_SUBSCRIPTION_POST);

            NotificationsRepositoryInt notificationsRepositoryInt = KoinJavaComponent.get(NotificationsRepositoryInt.class);
            // The event is posted whatever isSaved reports, and the system notification below does
            // not wait for this callback.
            notificationsRepositoryInt.save(notification, isSaved -> {
                BusProvider.getInstance().post(new EventRepository.SubscriptionNotificationEvent());
            });

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
            // The default is true, so notifications are shown while the preference has never been
            // set.
            final boolean doNotify = prefs.getBoolean("notifications_post_subscribe", true);
            if (doNotify) {
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // Because the ad id is the notification id, repeated messages about one ad replace
                // each other. The same id is also passed as the notification to cancel when
                // AdsActivity opens.
                int notificationId = ad.getId();
                int icon = R.drawable.finished_notification_asset;
                long when = System.currentTimeMillis();

                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The id "subscribe_to_post" must match the builder's channel id below. An
                    // existing channel keeps its first importance and vibration settings.
                    NotificationChannel mChannel = new NotificationChannel("subscribe_to_post",
                            "post_subscription_channel", NotificationManager.IMPORTANCE_DEFAULT);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                    if (mNotificationManager != null) {
                        mNotificationManager.createNotificationChannel(mChannel);
                    }
                }

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "subscribe_to_post")
                        .setSmallIcon(icon)
                        .setTicker(CoinAfriqueApplication.instance.getContext().getResources()
                                .getString(R.string.ticker_notification_post_from_subscriber))
                        .setContentTitle(notification.getTitle())
                        .setColor(Color.argb(50, 255, 158, 21))
                        .setContentText(notification.getDescription())
                        .setWhen(when)
                        .setAutoCancel(true);

                Intent resultIntent = new Intent(context, AdsActivity.class);
                resultIntent.putExtra("EXTRA_TAB", AdsActivity.MENU.NOTIFICATION.getIndex());
                // AdFeedbackCommand's AdsActivity PendingIntent shares request code 1 and the lack
                // of an action. FLAG_UPDATE_CURRENT therefore replaces the extras, including this
                // cancel id, for whichever of those notifications is still showing.
                resultIntent.putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", notificationId);
                PendingIntent resultPendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    resultPendingIntent = PendingIntent.getActivity(context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    resultPendingIntent = PendingIntent.getActivity(context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                mBuilder.setContentIntent(resultPendingIntent);

                if (mNotificationManager != null) {
                    mBuilder.build().flags |= android.app.Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(notificationId, mBuilder.build());
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Reported as non-fatal; nothing is saved or shown for this message.
            CrashlyticsEvent.logNonFatalException(new Throwable(e));
        }
    }
}
