/*
 * Shows a general announcement. The JSON data is parsed into a BroadcastMessage whose title and
 * message become the notification's ticker, title and text, with the full message shown in an
 * expandable big-text style. Nothing is stored and no bus event is posted, and the title argument
 * passed in by the receiver is not used. Tapping the notification opens AdsActivity.
 */
package com.norlelin.paladin.coinafrique.receiver.command;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.ads.AdsActivity;
import com.norlelin.paladin.coinafrique.fcm.model.BroadcastMessage;
import com.norlelin.paladin.coinafrique.receiver.GCMCommand;
import com.google.gson.Gson;

public class BroadcastMessageCommand extends GCMCommand {

    @Override
    public void execute(Context context, String action, String data, String title) {

        // Gson returns null for null or empty input, and the check below turns that case into a
        // no-op.
        BroadcastMessage broadcastMessage = new Gson().fromJson(data, BroadcastMessage.class);
        if (null != broadcastMessage) {

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            int icon = R.drawable.finished_notification_asset;
            long when = System.currentTimeMillis();
            String title_notification = broadcastMessage.title;
            String message = broadcastMessage.message;

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The id "broadcast_message" must match the builder's channel id below. Android
                // keeps the settings from the first time a channel is created, so later changes to
                // this vibration pattern do not reach an existing channel.
                NotificationChannel mChannel = new NotificationChannel(
                        "broadcast_message", "broadcast_message_channel", NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }

            // BigTextStyle lets a long message expand beyond the single line of content text.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "broadcast_message")
                    .setSmallIcon(icon)
                    .setTicker(title_notification)
                    .setContentTitle(title_notification)
                    .setColor(Color.argb(50, 255, 158, 21))
                    .setContentText(message)
                    .setWhen(when)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(message))
                    .setAutoCancel(true);

            Intent resultIntent = new Intent(context, AdsActivity.class);
            // A distinct action keeps this PendingIntent separate from other AdsActivity notifications.
            resultIntent.setAction("broadcast_message");
            PendingIntent resultPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = PendingIntent.getActivity(context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            mBuilder.setContentIntent(resultPendingIntent);

            if (mNotificationManager != null) {
                // The fixed id 0 means each new broadcast replaces one that is still showing
                // rather than stacking beside it.
                mNotificationManager.notify(0, mBuilder.build());
            }
        }
    }
}
