/*
 * Shows a screen of notification switches and mirrors their values into the app's default
 * SharedPreferences. The activity only sets up the action bar and places
 * NotificationPreferenceFragment in its content root. The fragment inflates the preference XML and
 * gives each switch a callback that writes the Boolean it receives under that switch's own key. It
 * hides the monetization switch when IAccountUtils reports monetization is off. Last, it seeds
 * each switch's default from the stored value, treating a missing key as true.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.preference.PreferenceManager
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.java.KoinJavaComponent

class NotificationsActivity : AppCompatActivity() {

    private fun setupActionBar() {
        val actionBar = supportActionBar
        // Sets the activity's title color; the action bar, if there is one, then gets the
        // localized title and an up arrow.
        setTitleColor(ContextCompat.getColor(this, R.color.dark_blue))
        actionBar?.apply {
            title = getString(R.string.manage_notifications)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        // Uses the framework fragmentManager rather than the support one because
        // PreferenceFragment is an android.app.Fragment; the fragment fills the content root, so
        // the activity inflates no layout of its own.
        fragmentManager.beginTransaction()
                .replace(android.R.id.content,
                        NotificationPreferenceFragment())
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // NavUtils needs a parent activity declared for this activity to navigate to;
            // returning true marks the item as handled.
            NavUtils.navigateUpFromSameTask(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    class NotificationPreferenceFragment : PreferenceFragment() {

        /**
         * Resolved from the global Koin context on first use, which happens only in the
         * monetization check in onCreate.
         */
        private val accountUtils: IAccountUtils by lazy {
            KoinJavaComponent.get(IAccountUtils::class.java)
        }

        private val defaultSharedPreferences: SharedPreferences by lazy {
            PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.context)
        }

        /**
         * These lookups succeed only after addPreferencesFromResource in onCreate; if one is read
         * earlier, findPreference returns null and the cast to a non-null type throws. The keys
         * must match the XML.
         */
        private val promotionPreference: CustomSwitchPreference by lazy {
            findPreference("notifications_engagement") as CustomSwitchPreference
        }

        private val moderation: CustomSwitchPreference by lazy {
            findPreference("notifications_moderation") as CustomSwitchPreference
        }

        private val publication: CustomSwitchPreference by lazy {
            findPreference("notifications_post_subscribe") as CustomSwitchPreference
        }

        private val subscription: CustomSwitchPreference by lazy {
            findPreference("notifications_subscribe") as CustomSwitchPreference
        }

        private val monetization: CustomSwitchPreference by lazy {
            findPreference("notifications_monetization") as CustomSwitchPreference
        }

        private val alerts: CustomSwitchPreference by lazy {
            findPreference("notifications_alert") as CustomSwitchPreference
        }

        private val notificationPreference: PreferenceCategory by lazy {
            findPreference("notifications") as PreferenceCategory
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_notification)
            // Without this, the fragment's onOptionsItemSelected receives no menu events.
            setHasOptionsMenu(true)

            promotionPreference.apply {
                // The callback writes under the same key the switch was found by, so the stored
                // value follows what the switch reports; the next five blocks repeat this with
                // their own keys.
                setCallback { value ->
                    defaultSharedPreferences.run {
                        // Inside run this calls the extension defined below; the inner putBoolean
                        // has the Editor as receiver, so it is the standard editor method.
                        putBoolean {
                            putBoolean("notifications_engagement", value)
                        }
                    }
                }
            }

            moderation.apply {
                setCallback { value ->
                    defaultSharedPreferences.run {
                        putBoolean {
                            putBoolean("notifications_moderation", value)
                        }
                    }
                }
            }

            alerts.apply {
                setCallback { value ->
                    defaultSharedPreferences.run {
                        putBoolean {
                            putBoolean("notifications_alert", value)
                        }
                    }
                }
            }

            publication.apply {
                setCallback { value ->
                    defaultSharedPreferences.run {
                        putBoolean {
                            putBoolean("notifications_post_subscribe", value)
                        }
                    }
                }
            }

            subscription.apply {
                setCallback { value ->
                    defaultSharedPreferences.run {
                        putBoolean {
                            putBoolean("notifications_subscribe", value)
                        }
                    }
                }
            }

            monetization.apply {
                setCallback { value ->
                    defaultSharedPreferences.run {
                        putBoolean {
                            putBoolean("notifications_monetization", value)
                        }
                    }
                }
            }

            // When monetization is off, the switch leaves the notifications category, but its
            // callback stays set and its default is still seeded below.
            if (!accountUtils.isUserMonetizationEnable()) {
                notificationPreference.removePreference(monetization)
            }

            // getBoolean falls back to true, so a key that was never written makes the switch
            // default to on, and a stored false keeps it off.
            subscription.setDefaultValue(defaultSharedPreferences
                    .getBoolean("notifications_subscribe", true))
            publication.setDefaultValue(defaultSharedPreferences
                    .getBoolean("notifications_post_subscribe", true))
            alerts.setDefaultValue(defaultSharedPreferences
                    .getBoolean("notifications_alert", true))
            moderation.setDefaultValue(defaultSharedPreferences
                    .getBoolean("notifications_moderation", true))
            promotionPreference.setDefaultValue(defaultSharedPreferences
                    .getBoolean("notifications_engagement", true))
            monetization.setDefaultValue(defaultSharedPreferences
                    .getBoolean("notifications_monetization", true))
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            val id = item.itemId
            if (id == android.R.id.home) {
                // Handles the home item by starting a new NotificationsActivity instead of
                // navigating up.
                startActivity(Intent(activity, NotificationsActivity::class.java))
                return true
            }
            return super.onOptionsItemSelected(item)
        }

        /**
         * Opens an editor, runs the given edits on it and applies them; apply updates the
         * in-memory preferences at once and writes to disk in the background without reporting
         * failure, so the returned true says nothing about storage.
         */
        fun SharedPreferences.putBoolean(func: SharedPreferences.Editor.() -> Unit): Boolean {
            val editor = edit()
            editor.func()
            editor.apply()
            return true
        }
    }
}
