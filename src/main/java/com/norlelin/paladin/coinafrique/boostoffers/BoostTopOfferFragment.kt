/*
 * Binds the page to the top boost's border, icon, title and description, with
 * boost_offer_desc_blue as the title colour; newInstance just calls the no-argument constructor.
 */
package com.norlelin.paladin.coinafrique.boostoffers

import com.norlelin.paladin.coinafrique.R

/** The "top" page of BoostOffersFragment's pager. */
class BoostTopOfferFragment : BoostOfferPageFragment(
    R.drawable.top_ad_border_background, R.drawable.ic_boost_top,
    R.string.boost_offer_top_title, R.color.boost_offer_desc_blue, R.string.boost_offer_top_desc
) {
    companion object {
        @JvmStatic
        fun newInstance(): BoostTopOfferFragment = BoostTopOfferFragment()
    }
}
