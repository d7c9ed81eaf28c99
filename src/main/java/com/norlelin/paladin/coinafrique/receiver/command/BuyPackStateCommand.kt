/*
 * Handles a push message reporting the outcome of a pack purchase. It parses extraData as JSON for
 * a title and uuid and builds a Notification entity whose type depends on the action string. Only
 * when monetization notifications are enabled and the uuid matches the signed-in user does it go
 * further. It then loads that user, saves the entity and posts bus events, and also posts a system
 * notification that opens AdsActivity on the profile tab. The save runs inside a repository
 * callback, and the system notification is not held back until it completes.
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
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Notification
import com.norlelin.paladin.coinafrique.data.entity.NotificationType
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.receiver.GCMCommand
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.google.gson.Gson

import java.util.Calendar
import java.util.UUID

import org.koin.java.KoinJavaComponent

class BuyPackStateCommand : GCMCommand() {

    override fun execute(context: Context, action: String, extraData: String, message: String) {
        // extraData must be a JSON object. An empty payload gives null, and reading title then throws.
        val notificationExtraData = Gson().fromJson(extraData, NotificationExtraData::class.java)
        val notification = Notification()
        // A fresh random id per message means a repeated push is saved as its own entry.
        notification.id = UUID.randomUUID().toString()
        notification.creationDate = Calendar.getInstance().timeInMillis
        notification.title = notificationExtraData.title
        notification.description = message
        notification.notificationType =
            if (action == "buy_pack_success") NotificationType.BUY_PACK_SUCCESS else NotificationType.BUY_PACK_FAILURE
        if (PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.context)
                .getBoolean("notifications_monetization", true) && accountUtils.getUserId() == notificationExtraData.uuid) {
            val usersRepository = KoinJavaComponent.get(UsersRepositoryInt::class.java)
            usersRepository.getInitialPersistedUser(
                notificationExtraData.uuid,
                object : UsersRepositoryInt.LoadUserCallback {
                    override fun onUserLoaded(user: UserAccessor) {
                        notification.user = user as User
                        KoinJavaComponent.get(NotificationsRepositoryInt::class.java).save(notification) {
                            // Both events are posted only after the entity has been stored, from
                            // inside the save callback.
                            BusProvider.getInstance().post(EventRepository.BuyPackNotificationEvent())
                            BusProvider.getInstance().post(EventRepository.IncrementNotificationCountEvent())
                        }
                    }

                    override fun errorLoading(error: Int, repoStatus: Int) {

                    }
                }
            )
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A random id from 1 to 1000000 inclusive serves as the notification id, the request
            // code and the cancel extra; if two messages both draw, for example, 77, the second
            // replaces the first.
            var notificationId = (1..1000000).random()
            val intent = Intent(context, AdsActivity::class.java).apply {
                putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", notificationId)
                // These extras open AdsActivity on the profile tab and ask it to reset that tab.
                putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
                putExtra("EXTRA_RESET_PROFILE_TAB",true)
            }

            // Channels exist only from API 26; re-creating an existing channel id on every message
            // leaves the user's settings for it untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "buy_pack_state",
                    "buy_pack_state_channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.enableVibration(true)
                // The pattern alternates wait and vibrate: wait 500 ms, then vibrate 500 ms.
                channel.vibrationPattern = longArrayOf(500, 500)

                notificationManager.createNotificationChannel(channel)
            }

            // API 31+ requires an explicit mutability flag
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The notification id is the request code, so each notification keeps its own
                // extras and cancels its own id.
                PendingIntent.getActivity(
                    context,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            // This channel id must match the one created above, or the notification will not
            // appear on API 26+.
            val builder = NotificationCompat.Builder(context, "buy_pack_state")
                .setSmallIcon(R.drawable.finished_notification_asset)
                .setTicker(notification.title)
                .setContentTitle(notification.title)
                .setColor(Color.argb(50, 255, 158, 21))
                .setContentText(notification.description)
                .addAction(
                    R.drawable.ic_stat_ic_action_publish,
                    CoinAfriqueApplication.instance.context.resources.getString(R.string.notification_action_view_profile),
                    pendingIntent
                )
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)

            builder.setContentIntent(pendingIntent)
            builder.build().flags = builder.build().flags or android.app.Notification.FLAG_AUTO_CANCEL
            // Posted under the same id that AdsActivity is asked to cancel.
            notificationManager.notify(notificationId, builder.build())
        }
    }

    /**
     * Resolved from Koin on the first call to execute that reaches the user check, not at
     * construction.
     */
    private val accountUtils: IAccountUtils by lazy {
        KoinJavaComponent.get(IAccountUtils::class.java)
    }

}
