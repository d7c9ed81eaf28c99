/*
 * Handles a push command about a change in a pro account subscription. It first posts a profile
 * refresh event. It then parses the JSON payload into a title and a uuid and builds a Notification
 * entity from them. When the notifications_monetization preference is on, the entity is stored
 * only if the uuid matches the signed-in user, after that user is loaded from the repository. The
 * system notification is posted whether or not the ids match, and it opens AdsActivity on the
 * profile tab.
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

import org.koin.java.KoinJavaComponent

import java.util.Calendar
import java.util.UUID

class ChangedStatusProAccountSubscriptionCommand : GCMCommand() {

    /**
     * Resolved from Koin on first access, so the lookup only happens once execute reaches the user
     * id comparison inside the preference branch.
     */
    private val accountUtils : IAccountUtils by lazy { KoinJavaComponent.get(IAccountUtils::class.java) }

    override fun execute(context: Context?, action: String?, extraData: String?, message: String?) {

        // Posted before any parsing or preference check, so the profile is refreshed even when the
        // notification itself is turned off.
        BusProvider.getInstance().post(EventRepository.RefreshProfileEvent())

        val extras = Gson().fromJson(extraData, PrpSubscriptionNotificationExtraData::class.java)

        //Preparando la notificación
        val notification = Notification()
        // A random id is used because this entity has no ad to key it on, so each push is stored
        // under a distinct id.
        notification.id = UUID.randomUUID().toString()
        notification.creationDate = Calendar.getInstance().timeInMillis
        notification.title = extras.title
        // The push body text becomes the description, which is later shown as the system
        // notification's content text.
        notification.description = message
        notification.notificationType = NotificationType.CHANGED_STATUS_PRO_ACCOUNT

        val mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.context)
        // A missing preference counts as enabled, so the notification is shown until the user
        // turns the setting off.
        val isNotificationMonitizationEnabled = mSharedPreferences.getBoolean("notifications_monetization", true)

        if (isNotificationMonitizationEnabled) {
            // Only a payload naming the signed-in account is stored; for any other uuid the
            // repository is skipped but the system notification below is still posted.
            if (accountUtils.getUserId() == extras.uuid) {
                val usersRepositoryInt: UsersRepositoryInt = KoinJavaComponent.get(UsersRepositoryInt::class.java)

                // The user is loaded through a callback, and the save and count increment happen
                // only in onUserLoaded, so nothing is stored when errorLoading is called.
                usersRepositoryInt.getInitialPersistedUser(extras.uuid, object: UsersRepositoryInt.LoadUserCallback {
                    override fun onUserLoaded(user: UserAccessor) {

                        notification.user = user as User
                        // The count event is posted from the save completion, so listeners react
                        // only after the row is stored.
                        KoinJavaComponent.get(NotificationsRepositoryInt::class.java).save(notification) {
                            BusProvider.getInstance().post(EventRepository.IncrementNotificationCountEvent())
                        }
                    }

                    override fun errorLoading(statusDesc: Int, statusCode: Int) {
                    }
                })
            }

            val notificationManager=  context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // With a fixed id of 0, a later push of this command replaces the one still showing
            // instead of stacking beside it.
            val notificationId    = 0

            //Preparando la acción "ver perfil" en la notificación
            val intentOpenProfile = Intent(context, AdsActivity::class.java)
            // The same id is passed along so the opened activity can cancel this notification.
            intentOpenProfile.putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", notificationId)
            intentOpenProfile.putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
            intentOpenProfile.putExtra("EXTRA_RESET_PROFILE_TAB", true)


            //Creando el canal para la notificación
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Creating a channel with an existing id leaves the existing channel in place, so
                // this can run on every push.
                val channel = NotificationChannel("active_pro_state", "active_pro_state_channel", NotificationManager.IMPORTANCE_DEFAULT)
                channel.enableVibration(true)
                channel.vibrationPattern = longArrayOf(500,500)
                notificationManager.createNotificationChannel(channel)
            }

            // Android 12 and later require an explicit mutability flag. With the fixed request
            // code 1 and FLAG_UPDATE_CURRENT, each new push overwrites the extras of the previous
            // pending intent.
            val openProfileIntent : PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(context, 1, intentOpenProfile, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            } else {
                PendingIntent.getActivity(context, 1, intentOpenProfile, PendingIntent.FLAG_UPDATE_CURRENT)
            }


            val builder =  NotificationCompat.Builder(context, "active_pro_state")
                .setSmallIcon(R.drawable.finished_notification_asset)
                .setTicker(notification.title)
                .setContentTitle(notification.title)
                .setColor(Color.argb(50, 255, 158,  21))
                .setContentText(notification.description)
                .addAction(R.drawable.ic_stat_ic_action_publish, CoinAfriqueApplication.instance.context.resources.getString(R.string.notification_action_view_profile), openProfileIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
            // The same pending intent serves both a tap on the body and the view profile action.
            builder.setContentIntent(openProfileIntent)

            builder.build().flags = builder.build().flags or android.app.Notification.FLAG_AUTO_CANCEL
            notificationManager.notify(notificationId, builder.build())
        }
    }

    /**
     * Payload shape for this command: the title shown to the user and the account uuid compared
     * with the signed-in user.
     */
    data class PrpSubscriptionNotificationExtraData(val title: String,
                                                    val uuid: String)
}
