/*
 * Binds the page to the urgent boost's border, icon, title and description, with boost_red as the
 * title colour; newInstance just calls the no-argument constructor, passing nothing.
 */
package com.norlelin.paladin.coinafrique.boostoffers

import com.norlelin.paladin.coinafrique.R

/** The "urgent" page of BoostOffersFragment's pager. */
class BoostUrgentOfferFragment : BoostOfferPageFragment(
    R.drawable.urgent_ad_border_background, R.drawable.ic_boost_urgent,
    R.string.boost_offer_urgent_title, R.color.boost_red, R.string.boost_offer_urgent_desc
) {
    companion object {
        @JvmStatic
        fun newInstance(): BoostUrgentOfferFragment = BoostUrgentOfferFragment()
    }
}
