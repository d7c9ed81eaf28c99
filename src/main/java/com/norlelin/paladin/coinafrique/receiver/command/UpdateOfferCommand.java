/*
 * Turns a push message about an updated ad into a system notification that opens the ads screen
 * when tapped. execute parses the JSON extra data into an UpdateOfferPush and asks
 * buildNotification for a builder that already has its title, text, channel and tap intent. It
 * then picks the first non-empty thumbnail among the ad's three photos. With a thumbnail, the
 * image is fetched through Fresco and the notification is posted from the success or failure
 * callback, with the photo as the large icon only on success. Without one, the notification is
 * posted at once, and any exception thrown while execute runs is logged and the push is dropped.
 */
package com.norlelin.paladin.coinafrique.receiver.command;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.ads.AdsActivity;
import com.norlelin.paladin.coinafrique.fcm.model.UpdateOfferPush;
import com.norlelin.paladin.coinafrique.receiver.GCMCommand;
import com.norlelin.paladin.coinafrique.utils.ImageUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.google.gson.Gson;

public class UpdateOfferCommand  extends GCMCommand {
    /**
     * Id used when a thumbnail is fetched. Posting again under the same id replaces the shown
     * notification instead of stacking a new one. The no-thumbnail path posts under id 1 instead.
     */
    private static final int NOTIFY_ID = 100;
    /**
     * Used both for the channel created in buildNotification and for the builder, so both must
     * keep the same string.
     */
    private static final String CHANNEL_ID = "update_offer";
    private static final String TAG = LogUtils.makeLogTag(UpdateOfferCommand.class);

    @Override
    public void execute(Context context, String type, String extraData, String message) {
        try {
            // Gson returns null for null or empty input, and the next check turns that into a
            // silent return. Malformed JSON throws and lands in the catch blocks below.
            final UpdateOfferPush updateOfferPush = new Gson().fromJson(extraData, UpdateOfferPush.class);

            // validate ad object
            if (updateOfferPush == null)
                return;
            NotificationCompat.Builder notification = buildNotification(context, updateOfferPush, message);
            if (notification == null)
                return;
            String adUrl = null;
            final NotificationManager notificationManager;
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Checks photo1, then photo2, then photo3, and keeps the first whose thumb is
            // non-empty. For example, with photo1 null and photo2 having a thumb, photo2's thumb
            // is used and photo3 is never looked at. A null ad throws here and is logged by the
            // catch.
            if (updateOfferPush.ad.photo1 != null && !TextUtils.isEmpty(updateOfferPush.ad.photo1.thumb)) {
                adUrl = updateOfferPush.ad.photo1.thumb;
            } else if (updateOfferPush.ad.photo2 != null && !TextUtils.isEmpty(updateOfferPush.ad.photo2.thumb)) {
                adUrl = updateOfferPush.ad.photo2.thumb;
            } else if ((updateOfferPush.ad.photo3 != null && !TextUtils.isEmpty(updateOfferPush.ad.photo3.thumb))) {
                adUrl = updateOfferPush.ad.photo3.thumb;
            }
            final String finalAdUrl = adUrl;
            if (!TextUtils.isEmpty(finalAdUrl)) {
              // System sizes for a notification large icon, read from the application context; the
              // fetched bitmap is scaled to them below.
              final   int width = CoinAfriqueApplication.instance.getContext().getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
                final int height = CoinAfriqueApplication.instance.getContext().getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
                ImageUtils.getBitmapWithFresco(finalAdUrl, 0,0, new ImageUtils.IFrescoBitmapRunner() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        // Scaled to exactly width by height without filtering, so an image with a
                        // different aspect ratio is stretched.
                        Bitmap bitmap = Bitmap.createScaledBitmap(resource, width, height, false);
                        // From Lollipop on, the icon is cropped to a circle first; older versions
                        // get the square bitmap.
                        if (UIUtils.hasLollipop()) {
                            bitmap = ImageUtils.getCircleBitmap(bitmap);
                            notification.setLargeIcon(bitmap);
                        } else {
                            notification.setLargeIcon(bitmap);
                        }

                        notificationManager
                                .notify(NOTIFY_ID, notification.build());
                    }

                    // A failed fetch still posts the notification, only without a large icon.
                    @Override
                    public void onFailed() {
                        notificationManager
                                .notify(NOTIFY_ID, notification.build());
                    }
                });
                notification.setSmallIcon(R.drawable.finished_notification_asset);
            } else {
                // Posted immediately, since there is no image to wait for.
                notificationManager
                        .notify(1, notification.build());
            }


        } catch (IllegalStateException ex) {
            // Both handlers log the same message, so parsing and posting errors look alike in the
            // log, and the push is not retried.
            LogUtils.LOGD(TAG, "Error while parsing the data " + ex.getMessage());
        } catch (Exception e) {
            LogUtils.LOGD(TAG, "Error while parsing the data " + e.getMessage());
        }
    }

    /**
     * Builds the notification for an updated offer without posting it; the caller adds the large
     * icon and posts it. Returns a non-null builder unless it throws, e.g. when the push has no
     * ad.
     */
    protected NotificationCompat.Builder buildNotification(Context context,
                                                  UpdateOfferPush updateOfferPush, String message) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
       // The stack holds AdsActivity after its declared parents.
       stackBuilder.addNextIntentWithParentStack(new Intent(context, AdsActivity.class));

        // FLAG_IMMUTABLE is only added from API 31 on

        PendingIntent resultPendingIntent = null;
        // Apps targeting Android 12 must state a mutability flag, or creating the PendingIntent
        // fails. FLAG_UPDATE_CURRENT makes a repeat push with request code 1 refresh the existing
        // PendingIntent instead of adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = stackBuilder.getPendingIntent(1,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resultPendingIntent = stackBuilder.getPendingIntent(1,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Called on every push. Creating a channel that already exists does not change its
        // importance, and before Oreo the call does nothing.
        NotificationManagerCompat.from(context).createNotificationChannel(new NotificationChannelCompat.Builder(
                CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("update_offer_channel").build());
        // The title comes from the ad's titre and the message fills both ticker and text. The
        // vibration pattern waits 500 ms, then vibrates for 500 ms, and setAutoCancel removes the
        // notification once it is tapped.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.finished_notification_asset)
                        .setTicker(message)
                        .setColor(Color.argb(50, 255, 158, 21))
                        .setVibrate(new long[]{500, 500})
                        .setContentTitle(updateOfferPush.ad.titre)
                        .setContentText(message)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true);

        mBuilder.setContentIntent(resultPendingIntent);

        return mBuilder;

    }
}
