/*
 * Turns five resource ids, fixed by each subclass through the constructor, into one filled page.
 * onCreateView only inflates the shared page layout. onViewCreated then finds four views in it by
 * id and sets the container background, the icon, the title text with its colour, and the
 * description, so subclasses differ only in those ids.
 */
package com.norlelin.paladin.coinafrique.boostoffers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.R

/**
 * A page of BoostOffersFragment's pager: one boost type's border, icon, title and description.
 * BoostOffersFragment sets the offer bundle as arguments after newInstance and checks the page's
 * class to show that type's durations and button.
 */
abstract class BoostOfferPageFragment(
    @DrawableRes private val border: Int,
    @DrawableRes private val icon: Int,
    @StringRes private val title: Int,
    @ColorRes private val titleColor: Int,
    @StringRes private val description: Int
) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed only for layout parameters and attachToRoot is false, because
        // the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_boost_offer_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The border and the title colour below are resolved with a null theme, while the icon
        // goes through the fragment's context and so uses its theme; a theme attribute inside the
        // border drawable or the colour would not resolve here.
        view.findViewById<View>(R.id.boost_offer_page_container).background =
            ResourcesCompat.getDrawable(resources, border, null)
        view.findViewById<ImageView>(R.id.boost_offer_page_icon)
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
        view.findViewById<TextView>(R.id.boost_offer_page_title).apply {
            text = getString(title)
            setTextColor(ResourcesCompat.getColor(resources, titleColor, null))
        }
        view.findViewById<TextView>(R.id.boost_offer_page_desc).text = getString(description)
    }
}
