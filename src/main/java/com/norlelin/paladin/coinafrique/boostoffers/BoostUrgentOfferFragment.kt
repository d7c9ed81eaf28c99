package com.norlelin.paladin.coinafrique.boostoffers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.R

/**
 * The "urgent" page of BoostOffersFragment's pager. BoostOffersFragment sets the offer bundle as
 * arguments after newInstance and checks the page's class to show the "urgent" durations and button.
 */
class BoostUrgentOfferFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_boost_offer_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.boost_offer_page_container).background =
            ResourcesCompat.getDrawable(resources, R.drawable.urgent_ad_border_background, null)
        view.findViewById<ImageView>(R.id.boost_offer_page_icon)
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_boost_urgent))
        view.findViewById<TextView>(R.id.boost_offer_page_title).apply {
            text = getString(R.string.boost_offer_urgent_title)
            setTextColor(ResourcesCompat.getColor(resources, R.color.boost_red, null))
        }
        view.findViewById<TextView>(R.id.boost_offer_page_desc).text =
            getString(R.string.boost_offer_urgent_desc)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BoostUrgentOfferFragment = BoostUrgentOfferFragment()
    }
}
