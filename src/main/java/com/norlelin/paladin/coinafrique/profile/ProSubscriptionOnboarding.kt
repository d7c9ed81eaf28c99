/*
 * Builds a swipeable slideshow from three fixed items and wires a close button and a contact
 * button. onCreate passes the list from onboardingItems to OnboardingSlidesAdapter, which creates
 * one ProOnboardingDescFragment for each position. The CircleIndicator is bound to the same
 * ViewPager, so its dots follow the adapter's page count and the current page.
 */
package com.norlelin.paladin.coinafrique.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.ProSubscriptionOnboardingItem
import me.relex.circleindicator.CircleIndicator

/**
 * Presents the pro subscription to users who cannot buy it directly (not a verified pro, or pro
 * subscription disabled): one ProOnboardingDescFragment slide per item, then the sales team
 * contact options. Callers only start it; it returns no result.
 */
class ProSubscriptionOnboarding : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_subscription_onboarding)

        val slider = findViewById<ViewPager>(R.id.pro_subscription_onboarding_slider)
        // The slide fragments live in the activity's own fragment manager.
        slider.adapter = OnboardingSlidesAdapter(onboardingItems(), supportFragmentManager)
        // Bound after the adapter is set, so the indicator draws one dot for each slide, three
        // here.
        findViewById<CircleIndicator>(R.id.pro_subscription_onboarding_indicator).setViewPager(slider)

        // Close simply finishes the activity.
        findViewById<View>(R.id.pro_subscription_onboarding_close).setOnClickListener { finish() }
        findViewById<View>(R.id.pro_subscription_onboarding_contact).setOnClickListener {
            // The dialog is added to the activity's fragment manager under its own TAG.
            ProSubscriptionContactOptionsDialog.newInstance()
                .show(supportFragmentManager, ProSubscriptionContactOptionsDialog.TAG)
        }
    }

    /**
     * Icons are Fresco resource URIs, since ProOnboardingDescFragment loads the icon by URI.
     */
    private fun onboardingItems(): List<ProSubscriptionOnboardingItem> = listOf(
        ProSubscriptionOnboardingItem(
            getString(R.string.pro_subscription_onboarding_title_visibility),
            "res:///${R.drawable.ic_notification_pro_user}",
            getString(R.string.pro_subscription_onboarding_text_visibility)
        ),
        ProSubscriptionOnboardingItem(
            getString(R.string.pro_subscription_onboarding_title_credits),
            "res:///${R.drawable.ic_icon_credit}",
            getString(R.string.pro_subscription_onboarding_text_credits)
        ),
        ProSubscriptionOnboardingItem(
            getString(R.string.pro_subscription_onboarding_title_shop),
            "res:///${R.drawable.ic_new_pro_tag_boost}",
            getString(R.string.pro_subscription_onboarding_text_shop)
        )
    )

    /**
     * Pager adapter over a fixed list. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the
     * visible slide and leaves the others started. FragmentStatePagerAdapter may destroy slides
     * out of view and keep only their saved state.
     */
    private class OnboardingSlidesAdapter(
        private val items: List<ProSubscriptionOnboardingItem>,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        // Makes a new fragment for the position. The adapter calls this again when a destroyed
        // slide comes back into view, so the item must still be at the same index.
        override fun getItem(position: Int): Fragment =
            ProOnboardingDescFragment.newInstance(items[position])

        // Three with the current items, so positions run from 0 to 2.
        override fun getCount(): Int = items.size
    }
}
