/*
 * Turns a search-alert push into a system notification. execute parses extraData as JSON into a
 * SearchAlertNotification and registers the channel on Android O and later. buildNotification then
 * assembles a notification whose tap opens AdsActivity. The alert id is both the notification id
 * and the PendingIntent request code, so an alert re-sent with the same id replaces the one on
 * screen. Any exception, including malformed JSON, is caught and only logged, so a bad payload
 * shows nothing.
 */
package com.norlelin.paladin.coinafrique.receiver.command

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.data.fcm.SearchAlertNotification
import com.norlelin.paladin.coinafrique.receiver.GCMCommand
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.google.gson.Gson

import org.koin.core.KoinComponent

class SearchAlertCommand : GCMCommand(), KoinComponent {

    private fun buildNotification(context: Context, notif: SearchAlertNotification): NotificationCompat.Builder {
        val tSB = TaskStackBuilder.create(context)
        tSB.addParentStack(AdsActivity::class.java)
        // The filter makes a round trip: buildFilterUri turns it into a query string and
        // queryStringToFilter parses that back. Only a filter that survives the parse is attached
        // to the intent.
        val uri = notif.filter?.let { Filter.buildFilterUri(it) }
        val filter = Filter.queryStringToFilter(uri, null)
        val intent = Intent(context, AdsActivity::class.java)
        // With no filter, or one that does not parse back, the tap opens the favourites tab
        // instead of running a search.
        if (notif.filter == null || filter == null) {
            intent.putExtra("EXTRA_TAB", AdsActivity.MENU.FAVORITES.index)
        } else {
            intent.action = "DEEP_LINK_ACTION_SEARCH"
            intent.putExtra("search_filters_payload", filter)
        }
        // From Android 12 a PendingIntent must declare its mutability. The alert id is the request
        // code, so each alert keeps its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes the
        // extras when an alert with the same id arrives again.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, notif.id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(context, notif.id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // The channel id must match the one execute registers, otherwise Android O and later will
        // not show the notification.
        val mBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.finished_notification_asset)
            .setTicker(notif.body)
            .setColor(Color.argb(50, 255, 158, 21))
            .setContentTitle(notif.title)
            .setContentText(notif.body)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
        mBuilder.setContentIntent(pendingIntent)
        return mBuilder
    }

    override fun execute(context: Context, type: String, extraData: String, message: String) {
        try {
            val alert = Gson().fromJson(extraData, SearchAlertNotification::class.java)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists keeps the user's settings for it, so running
            // this on every push is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, importance)
                mChannel.enableVibration(true)
                mChannel.vibrationPattern = longArrayOf(500, 500)
                notificationManager.createNotificationChannel(mChannel)
            }
            val builder = buildNotification(context, alert)
            notificationManager.notify(alert.id.toInt(), builder.build())
        } catch (e: Exception) {
            Log.d("SearchAlertCommand", "Failed to show search alert notification ${e.message}")
        }
    }

    companion object {
        var NOTIFICATION_CHANNEL_ID = "SEARCH_ALERT_CHANNEL"
        var CHANNEL_NAME = "new_search_alert"
    }
}
