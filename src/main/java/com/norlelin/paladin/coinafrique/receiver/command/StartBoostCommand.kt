/*
 * Handles a push saying an ad's boost has started. execute decodes the payload and stops early if
 * the monetization preference is off or the ad's user is not the signed-in account. Otherwise it
 * saves a BOOST_STARTED entry through the notifications repository and posts two bus events from
 * the save callback. It then posts a system notification with an action that opens the ad in
 * AdDetailsActivity and a tap that opens the notifications tab of AdsActivity. When the ad has a
 * thumbnail URL, posting waits for the image to load so it can be the large icon; otherwise the
 * notification is posted at once.
 */
package com.norlelin.paladin.coinafrique.receiver.command

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.preference.PreferenceManager

import androidx.core.app.NotificationCompat

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.data.entity.Notification
import com.norlelin.paladin.coinafrique.data.entity.NotificationType
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt
import com.norlelin.paladin.coinafrique.receiver.GCMCommand
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.ImageUtils
import com.google.gson.Gson

import java.util.Calendar
import java.util.UUID

import kotlin.random.Random
import kotlin.ranges.IntRange

import org.koin.java.KoinJavaComponent

class StartBoostCommand : GCMCommand() {

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val accountUtils: IAccountUtils by lazy { KoinJavaComponent.get<IAccountUtils>(IAccountUtils::class.java) }

    override fun execute(context: Context, action: String, extraData: String, message: String) {
        val data: NotificationExtraData = Gson().fromJson(extraData, NotificationExtraData::class.java)
        val sP = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.context)
        // A missing preference counts as enabled because the default is true.
        if (!sP.getBoolean("notifications_monetization", true)) {
            return
        }

        val ad = data.ad.mapToAd()
        ad.isInNotification = "true"
        ad.isUserAuthor = true
        ad.isInUsersAdList = "true"
        val notification = Notification()
        notification.id = UUID.randomUUID().toString()
        notification.ad = ad
        notification.user = ad.user
        notification.creationDate = Calendar.getInstance().timeInMillis
        notification.title = data.title
        notification.description = message
        notification.notificationType = NotificationType.BOOST_STARTED
        // The ownership check runs after the entity is built but before anything is saved or
        // shown, so a push meant for another account is dropped silently.
        if (accountUtils.getUserId() != notification.user.id) {
            return
        }
        val repository = KoinJavaComponent.get<NotificationsRepositoryInt>(NotificationsRepositoryInt::class.java)
        // The system notification below does not wait for this callback; only the two bus events
        // depend on it.
        repository.save(notification, {
            BusProvider.getInstance().post(EventRepository.StartBoostAdNotificationEvent())
            BusProvider.getInstance().post(EventRepository.IncrementNotificationCountEvent())
        })

        val mNotifyMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Random notification id, kept distinct from the ad id
        var notificationId = IntRange(1, 1000000).random(Random.Default)
        // Example: if the draw is 4521 and the ad id is also 4521, the notification id becomes
        // 4522. A draw of 1000000 can therefore yield 1000001.
        if (notificationId == ad.id) {
            notificationId++
        }
        val intentOpenAd = Intent(context, AdDetailsActivity::class.java)
        intentOpenAd.putExtra("EXTRA_AD_ID", ad.id)
        // The random id travels with the intent so the receiving activity can tell which
        // notification it came from.
        intentOpenAd.putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", notificationId)
        intentOpenAd.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", true)
        // This intent uses the notification id as its request code, so each notification keeps its
        // own extras. It stays separate from the content intent below, which targets another activity.
        val openAdIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, notificationId, intentOpenAd, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(context, notificationId, intentOpenAd, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // The channel is created only on Android O and later, where one is required; the builder
        // names the same id on every version.
        val channelId = "start_boost"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, "start_boost_channel", importance)
            mChannel.enableVibration(true)
            mChannel.vibrationPattern = longArrayOf(500, 500)
            mNotifyMgr.createNotificationChannel(mChannel)
        }
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.finished_notification_asset)
            .setTicker(CoinAfriqueApplication.instance.context.resources.getString(R.string.ticker_notification_boost_activated))
            .setContentTitle(notification.title)
            .setColor(Color.argb(50, 255, 158, 21))
            .setContentText(notification.description)
            .addAction(R.drawable.ic_stat_ic_action_publish, CoinAfriqueApplication.instance.context.resources.getString(R.string.open_ad), openAdIntent)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
        val resultIntent = Intent(context, AdsActivity::class.java)
        resultIntent.putExtra("EXTRA_TAB", AdsActivity.MENU.NOTIFICATION.index)
        // SubscriptionCommand also uses request code 1 with AdsActivity, so both commands share
        // one PendingIntent. FLAG_UPDATE_CURRENT makes the extras of the latest call apply to
        // every notification still pointing at it.
        val resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        mBuilder.setContentIntent(resultPendingIntent)
        // value is the length of the thumbnail URL, so a missing photo, a missing thumb or an
        // empty string all take the immediate branch below.
        val imageUrl = if (ad.photo != null) ad.photo.thumb else null
        var value = 0
        if (imageUrl != null) {
            value = imageUrl.length
        }
        if (if (value != 0) false else true) {
            mBuilder.build().flags = mBuilder.build().flags or android.app.Notification.FLAG_AUTO_CANCEL
            mNotifyMgr.notify(notificationId, mBuilder.build())
        } else {
            // Sizes come from the platform's large-icon dimensions and are read before the load
            // starts, so the callback scales the bitmap to them.
            val width = CoinAfriqueApplication.instance.context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
            val height = CoinAfriqueApplication.instance.context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
            // The load is asynchronous, so execute returns before the notification is posted. Each
            // callback posts it with the same id: with the large icon on success and without it on
            // failure.
            ImageUtils.getBitmapWithFresco(imageUrl, 0, 0, object : ImageUtils.IFrescoBitmapRunner {
                override fun onSuccess(bitmap: Bitmap) {
                    mBuilder.setLargeIcon(Bitmap.createScaledBitmap(bitmap, width, height, false))
                    mBuilder.build().flags = mBuilder.build().flags or android.app.Notification.FLAG_AUTO_CANCEL
                    mNotifyMgr.notify(notificationId, mBuilder.build())
                }

                override fun onFailed() {
                    mNotifyMgr.notify(notificationId, mBuilder.setSmallIcon(R.drawable.finished_notification_asset).build())
                }
            })
            mBuilder.setSmallIcon(R.drawable.finished_notification_asset)
        }
    }

}
