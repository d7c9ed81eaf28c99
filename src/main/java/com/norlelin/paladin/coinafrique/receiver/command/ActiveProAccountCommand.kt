/*
 * Handles a push message saying a pro account was activated. It broadcasts a profile refresh, then
 * parses extraData as JSON for a title and uuid and builds a Notification entity from them and the
 * message. Only when monetization notifications are enabled and the uuid matches the signed-in
 * user does it continue. It then loads that user, saves the entity and posts bus events, and also
 * posts a system notification that opens AdsActivity on the profile tab. The save runs inside a
 * repository callback, and the system notification is built without waiting for it.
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

class ActiveProAccountCommand : GCMCommand() {

    override fun execute(context: Context?, type: String?,extraData: String?, message: String?) {
        // This is posted before parsing and before the user check, so every message triggers a
        // profile refresh, including messages addressed to another account.
        BusProvider.getInstance().post(EventRepository.RefreshProfileEvent())
        // extraData must be a JSON object. An empty payload gives null, and the title read then
        // throws.
        val notificationExtraData = Gson().fromJson(extraData, NotificationExtraData::class.java)
        val notification = Notification()
        // Each message gets a fresh random id, so a repeated push is stored as a separate entry.
        notification.id = UUID.randomUUID().toString()
        notification.creationDate = Calendar.getInstance().timeInMillis
        notification.title = notificationExtraData.title
        notification.description = message
        notification.notificationType = NotificationType.ACTIVATED_PRO_ACCOUNT
        // The preference defaults to true, so these notifications stay on until the user turns
        // them off; when they are off, && stops before accountUtils, which then stays unresolved.
        if (PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.context)
                .getBoolean("notifications_monetization", true) && accountUtils.getUserId() == notificationExtraData.uuid) {
            val usersRepository = KoinJavaComponent.get(UsersRepositoryInt::class.java)
            usersRepository.getInitialPersistedUser(
                notificationExtraData.uuid,
                object : UsersRepositoryInt.LoadUserCallback {
                    override fun onUserLoaded(user: UserAccessor) {
                        notification.user = user as User
                        // Both bus events are posted only from the save callback, after the entity
                        // has been stored.
                        KoinJavaComponent.get(NotificationsRepositoryInt::class.java).save(notification) {
                            BusProvider.getInstance().post(EventRepository.ActivatedProSubscriptionEvent())
                            BusProvider.getInstance().post(EventRepository.IncrementNotificationCountEvent())
                        }
                    }

                    override fun errorLoading(error: Int, repoStatus: Int) {

                    }
                }
            )
            val notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A random id from 1 to 1000000 inclusive serves as the notification id, the
            // PendingIntent request code and the cancel extra; two messages that both draw, say,
            // 4821 share one notification slot.
            var notificationId = (1..1000000).random()
            val intent = Intent(context, AdsActivity::class.java).apply {
                putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", notificationId)
                putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
                putExtra("EXTRA_RESET_PROFILE_TAB",true)
            }

            // Channels exist only from API 26; calling createNotificationChannel again with an
            // existing id keeps the user's settings for that channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "active_pro_state",
                    "active_pro_state_channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.enableVibration(true)
                // The pattern alternates wait and vibrate durations: wait 500 ms, then vibrate 500
                // ms.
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

            // The channel id must match the channel created above, or the notification will not
            // show on API 26+.
            val builder = NotificationCompat.Builder(context, "active_pro_state")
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
            // Posted under the same random id that AdsActivity is told to cancel.
            notificationManager.notify(notificationId, builder.build())
        }
    }


    private val accountUtils: IAccountUtils by lazy {
        KoinJavaComponent.get(IAccountUtils::class.java)
    }
}
