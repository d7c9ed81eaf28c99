/*
 * Handles a push command saying that an ad's boost has ended. It parses the payload into a title
 * and an ApiAdUnit, maps that to an Ad flagged as the user's own, and saves a BOOST_ENDED
 * Notification keyed by the ad id, then posts bus events once it is stored. If the
 * notifications_monetization preference is on and the ad's owner is the signed-in user, it builds
 * a system notification with open ad, mark sold and reboost actions. Without a thumbnail, the
 * notification is posted right away. Otherwise the thumbnail is loaded with Fresco and used as the
 * large icon, and the notification is posted with only the small icon if loading fails.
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
import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersActivity
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Notification
import com.norlelin.paladin.coinafrique.data.entity.NotificationType
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt
import com.norlelin.paladin.coinafrique.receiver.GCMCommand
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.ImageUtils
import com.google.gson.Gson

import org.koin.java.KoinJavaComponent

import java.util.Calendar

class EndBoostCommand : GCMCommand() {

    /**
     * Lazy Koin lookup, reached only when the preference is on.
     */
    private val accountUtils : IAccountUtils by lazy { KoinJavaComponent.get(IAccountUtils::class.java) }

    /**
     * All four parameters are non-null here, so extraData goes to Gson without a null check.
     */
    override fun execute(context: Context, action: String, extraData: String, message: String) {

        val extras = Gson().fromJson(extraData, NotificationExtraData::class.java)

        //Mapeando Ad
        val ad: Ad = extras.ad.mapToAd()
        // These flags mark the stored ad as reached from a notification and owned by the current
        // user; two of them are stored as the string "true" and one as a Boolean.
        ad.isInNotification = "true"
        ad.isUserAuthor     = true
        ad.isInUsersAdList  = "true"

        //Instanciando notificación
        val notificationsRepositoryInt = KoinJavaComponent.get(NotificationsRepositoryInt::class.java)

        val notification = Notification()
        // Keying the entity by ad id means a later boost end for the same ad reuses the same id
        // instead of adding a new one.
        notification.id               = ad.id.toString()
        notification.ad               =  ad
        // The owner taken from the mapped ad later decides whether the system notification is
        // shown at all.
        notification.user             = ad.user
        notification.creationDate     = Calendar.getInstance().timeInMillis
        notification.title            = extras.title
        notification.description      = message
        notification.notificationType = NotificationType.BOOST_ENDED

        //Guardando notificación
        notificationsRepositoryInt.save(notification) {

            // Both events fire from the save completion, so listeners read the already stored row.
            BusProvider.getInstance().post(EventRepository.EndBoostAdNotificationEvent())
            BusProvider.getInstance().post(EventRepository.IncrementNotificationCountEvent())
        }

        val mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.context)
        // A missing preference counts as enabled.
        val isNotificationMonitizationEnabled = mSharedPreferences.getBoolean("notifications_monetization", true)

        //Si las notificaciones están activadas
        if (isNotificationMonitizationEnabled) {

            // Non-owners only get the stored entry, with no system notification.
            if (accountUtils.getUserId() == notification.user.id) {

                val notificationManager=  context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // A random id in 1..1000000 lets several boost-end notifications show side by
                // side. It also serves as the request code of the open and reboost pending
                // intents.
                var notificationId    =  (1..1000000).random()

                // When the random value equals the ad id, say both are 42, it becomes 43, so the
                // notification id never equals the ad id; 1000000 can therefore become 1000001.
                if (notificationId == ad.id) {
                    notificationId++
                }

                val intentOpenAd = Intent(context, AdDetailsActivity::class.java)
                intentOpenAd.putExtra("EXTRA_AD_ID", ad.id)
                // This lets AdDetailsActivity cancel this notification by id when it opens.
                intentOpenAd.putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", notificationId)
                intentOpenAd.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", true)

                // The open and reboost actions use the notification id as request code, so each
                // notification keeps its own extras. Mark sold carries no extras and uses code 2.
                val openAdIntent : PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12 and later require an explicit mutability flag, hence FLAG_MUTABLE
                    // on that branch.
                    PendingIntent.getActivity(context, notificationId, intentOpenAd, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                } else {
                    PendingIntent.getActivity(context, notificationId, intentOpenAd, PendingIntent.FLAG_UPDATE_CURRENT)
                }

                val intentMarkSold = Intent(context, AdsActivity::class.java)

                val markSoldIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(context, 2, intentMarkSold, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                } else {
                    PendingIntent.getActivity(context, 2, intentMarkSold, PendingIntent.FLAG_UPDATE_CURRENT)
                }

                val intentReboost = Intent(context, BoostOffersActivity::class.java)
                intentReboost.putExtra("EXTRA_AD_ID_TO_TO_BOOST", ad.id)

                // This shares its request code with openAdIntent but targets a different activity,
                // so the two pending intents stay distinct and neither overwrites the other's
                // extras.
                val reboostIntent : PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(context, notificationId, intentReboost, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                } else {
                    PendingIntent.getActivity(context, notificationId, intentReboost, PendingIntent.FLAG_UPDATE_CURRENT)
                }

                //Creando el canal para la notificación
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // The channel id must match the "end_boost" id given to the builder below.
                    val channel = NotificationChannel("end_boost", "end_boost_channel", NotificationManager.IMPORTANCE_DEFAULT)
                    channel.enableVibration(true)
                    channel.vibrationPattern = longArrayOf(500,500)
                    notificationManager.createNotificationChannel(channel)
                }


                // No small icon is set here. Each branch below adds one before posting, since
                // Android rejects a notification without a small icon.
                val builder =  NotificationCompat.Builder(context, "end_boost")
                    .setTicker(CoinAfriqueApplication.instance.context.resources.getString(R.string.ticker_notification_boost_expired))
                    .setContentTitle(notification.title)
                    .setColor(Color.argb(50, 255, 158,  21))
                    .setContentText(notification.description)
                    .addAction(R.drawable.ic_stat_ic_action_publish, CoinAfriqueApplication.instance.context.resources.getString(R.string.open_ad), openAdIntent)
                    .addAction(R.drawable.ic_stat_ic_action_publish, CoinAfriqueApplication.instance.context.resources.getString(R.string.mark_sold), markSoldIntent)
                    .addAction(R.drawable.ic_stat_ic_action_publish, CoinAfriqueApplication.instance.context.resources.getString(R.string.reboost), reboostIntent)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)

                //Cargar imagen con fresco
                val sourceThumb = ad.photo?.thumb
                // The safe call above yields null when the ad has no photo, and isNullOrEmpty
                // treats that the same as an empty thumb.
                if (!sourceThumb.isNullOrEmpty()) {

                    //Obtener las dimensiones para la imagen del ícono de las notificaciones
                    val notificationLargeIconWidth  = CoinAfriqueApplication.instance.context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
                    // The platform's large icon dimensions are read once here and captured by the
                    // callback, which scales the bitmap to them.
                    val notificationLargeIconHeight = CoinAfriqueApplication.instance.context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)

                    // The notification is posted from onSuccess with the large icon. If the image
                    // fails, it is posted from onFailed without one.
                    ImageUtils.getBitmapWithFresco(sourceThumb, 0, 0, object: ImageUtils.IFrescoBitmapRunner {
                        override fun onSuccess(bitmap: Bitmap) {
                            // Scaling with filtering off to the exact icon width and height does
                            // not keep the aspect ratio, so a 400x300 thumb is stretched if the
                            // icon is square.
                            val croppedBitmap = Bitmap.createScaledBitmap(bitmap, notificationLargeIconWidth, notificationLargeIconHeight, false)
                            builder.setLargeIcon(croppedBitmap)
                            builder.build().flags = builder.build().flags or android.app.Notification.FLAG_AUTO_CANCEL
                            notificationManager.notify(notificationId, builder.build())
                        }

                        override fun onFailed() {
                            // The small icon is set again here so the fallback post has one
                            // whenever this callback runs.
                            notificationManager.notify(notificationId, builder.setSmallIcon(R.drawable.finished_notification_asset).build())
                        }
                    })
                    builder.setSmallIcon(R.drawable.finished_notification_asset)

                } else {//Cargar el ícono por defecto
                    // Without a thumbnail, the notification is posted at once with only the small
                    // icon.
                    builder.setSmallIcon(R.drawable.finished_notification_asset)
                    builder.build().flags = builder.build().flags or android.app.Notification.FLAG_AUTO_CANCEL
                    notificationManager.notify(notificationId, builder.build())
                }
            }
        }
    }
}
