/*
 * Records and announces a new follower from a push. execute decodes the payload into a user and
 * subscription counts and copies the counts onto the user. It builds a SOCIAL_SUBSCRIPTION entry
 * and saves it through the notifications repository, whose callback posts two bus events. Only
 * after saving does it check the notifications_subscribe preference, so the entry is stored even
 * when the system notification is turned off. The notification always uses id 0, so each new
 * follower replaces the previous one on screen.
 */
package com.norlelin.paladin.coinafrique.receiver.command

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.preference.PreferenceManager

import androidx.core.app.NotificationCompat

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.data.entity.Notification
import com.norlelin.paladin.coinafrique.data.entity.NotificationType
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt
import com.norlelin.paladin.coinafrique.receiver.GCMCommand
import com.norlelin.paladin.coinafrique.service.ApiSubscription
import com.norlelin.paladin.coinafrique.service.ApiUserInfo
import com.google.gson.Gson

import java.util.Calendar

import org.koin.java.KoinJavaComponent

class SubscriptionCommand : GCMCommand() {
    override fun execute(context: Context, type: String, extraData: String, message: String) {
        val jsonResponse = Gson().fromJson(extraData, ApiUserInfo::class.java)
        // Destructuring takes the first two components of ApiUserInfo. Either may be null, and
        // every later use goes through a safe call.
        val (user: User?, apiSubscription: ApiSubscription?) = jsonResponse
        // Counts are copied only when both the subscription and the user are present.
        apiSubscription?.let {
            user?.followers = it.nbr_followers
            user?.followings = it.nbr_followings
            user?.following = it.following
        }
        val notification = Notification()
        user?.let {
            // The entry id is the follower's user id rather than a random UUID. With a null user,
            // id and user stay as Notification() set them.
            notification.id = it.id
            notification.user = it
            notification.title = it.name + " " + CoinAfriqueApplication.instance.context.resources.getString(R.string.notification_new_follower_message)
        }
        notification.creationDate = Calendar.getInstance().timeInMillis
        // This assignment runs whether or not a user exists. For a null user,
        // user?.name.toString() yields the text null, giving a title of null followed by the
        // message.
        notification.title = user?.name.toString() + " " + CoinAfriqueApplication.instance.context.resources.getString(R.string.notification_new_follower_message)
        notification.description = CoinAfriqueApplication.instance.context.resources.getString(R.string.notification_new_follower_desc)
        notification.notificationType = NotificationType.SOCIAL_SUBSCRIPTION
        val repository = KoinJavaComponent.get<NotificationsRepositoryInt>(NotificationsRepositoryInt::class.java)
        repository.save(notification, {
            BusProvider.getInstance().post(EventRepository.SubscriptionNotificationEvent())
            BusProvider.getInstance().post(EventRepository.IncrementNotificationCountEvent())
        })
        val sP = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.context)
        // Default true: the notification is shown unless the user has switched it off.
        if (!sP.getBoolean("notifications_subscribe", true)) {
            return
        }

        val sp = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.context)
        if (!sp.getBoolean("notifications_subscribe", true)) {
            return
        }
        val mNotifyMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "subscription"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, "subscription_channel", importance)
            mChannel.enableVibration(true)
            mChannel.vibrationPattern = longArrayOf(500, 500)
            mNotifyMgr.createNotificationChannel(mChannel)
        }
        val mBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.finished_notification_asset)
            .setTicker(CoinAfriqueApplication.instance.context.resources.getString(R.string.ticker_notification_new_follower))
            .setContentTitle(notification.title)
            .setColor(Color.argb(50, 255, 158, 21))
            .setContentText(notification.description)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)

        val resultIntent = Intent(context, AdsActivity::class.java)
        resultIntent.putExtra("EXTRA_TAB", AdsActivity.MENU.NOTIFICATION.index)
        // 0 matches the fixed id passed to notify below.
        resultIntent.putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", 0)
        // StartBoostCommand builds this same PendingIntent with request code 1, so whichever
        // command ran last sets its extras.
        val resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        mBuilder.setContentIntent(resultPendingIntent)
        mBuilder.build().flags = mBuilder.build().flags or android.app.Notification.FLAG_AUTO_CANCEL
        mNotifyMgr.notify(0, mBuilder.build())
    }
}
