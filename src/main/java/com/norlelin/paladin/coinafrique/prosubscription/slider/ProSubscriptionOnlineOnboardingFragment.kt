/*
 * Shows one page of the pro-subscription onboarding slider. newInstance stores the item as a
 * parcelable under "item_description". onCreate reads the item back and onViewCreated binds it.
 * Banner items show only the banner image. Other items hide the banner and fill the title,
 * description, second title part and icon.
 */
package com.norlelin.paladin.coinafrique.prosubscription.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.ProSubscriptionOnlineOnboardingItem
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.jvm.JvmStatic

class ProSubscriptionOnlineOnboardingFragment : Fragment() {

    /**
     * Stays null when no arguments were set; the page then keeps its inflated layout unchanged.
     */
    private var item: ProSubscriptionOnlineOnboardingItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        if (arguments != null) {
            item = arguments!!.getParcelable("item_description")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pro_subscription_online_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (item != null) {
            // The is_banner flag selects the mode; banner pages show only the image.
            if (item!!.is_banner) {
                requireView().findViewById<SimpleDraweeView>(R.id.pro_onboarding_banner).visibility = View.VISIBLE
                val proBanner = requireView().findViewById<SimpleDraweeView>(R.id.pro_onboarding_banner)
                proBanner.setImageURI(item!!.icon)
            } else {
                // The title view always gets the fixed string resource. The item's title goes into
                // the desc view and its text into the title_part2 view.
                requireView().findViewById<SimpleDraweeView>(R.id.pro_onboarding_banner).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.pro_onboarding_title).text = resources.getString(R.string.coinafrique_pro_subscription)
                requireView().findViewById<TextView>(R.id.pro_onboarding_desc).text = item!!.title
                requireView().findViewById<TextView>(R.id.pro_onboarding_title_part2).text = item!!.text
                val proIcon = requireView().findViewById<SimpleDraweeView>(R.id.pro_onboarding_icon)
                // The icon value is loaded into the image view as a URI string.
                proIcon.setImageURI(item!!.icon)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param: ProSubscriptionOnlineOnboardingItem): ProSubscriptionOnlineOnboardingFragment {
            val fragment = ProSubscriptionOnlineOnboardingFragment()
            val args = Bundle()
            args.putParcelable("item_description", param)
            fragment.arguments = args
            return fragment
        }
    }
}
