package com.norlelin.paladin.coinafrique.applock

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.norlelin.paladin.coinafrique.R

/**
 * Shown when remote config asks for a newer version of the app. It only offers the store page:
 * back does not leave it, so the app stays locked until it is updated.
 */
class AppLockActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_lock)
        findViewById<Button>(R.id.app_lock_update_button).setOnClickListener { openStore() }
    }

    /**
     * The store app when there is one, else its web page.
     */
    private fun openStore() {
        try {
            startActivity(getStoreIntent(this))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + packageName)))
        }
    }

    override fun onBackPressed() {
        // Locked: the screen stays until the app is updated.
    }

    companion object {
        private const val STORE_WEB_URL = "https://play.google.com/store/apps/details?id="

        /**
         * Clears the task, so no screen of the outdated app stays behind the lock.
         */
        fun getIntent(context: Context): Intent =
                Intent(context, AppLockActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        /** Opens this app's page in the store app. */
        fun getStoreIntent(context: Context): Intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
    }
}
