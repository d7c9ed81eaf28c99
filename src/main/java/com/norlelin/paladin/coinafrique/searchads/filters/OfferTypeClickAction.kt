/*
 * Builds a list with the two real-estate offer types, rent and sale, and shows it in a
 * FilterSelectionFragment. The fragment is not searchable and carries REQUEST_OFFER_TYPE, so its
 * result can be routed back to the activity.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.ImmoOfferType
import com.norlelin.paladin.coinafrique.toArraylist

class OfferTypeClickAction(private val activity: FiltersActivity) : () -> Unit {

    override fun invoke() {

        // The options start from the enum's own labels and keys, and the keys are what identify
        // the chosen offer type.
        val filterItems = arrayListOf(
            OfferTypeSelection(ImmoOfferType.RENT.label, ImmoOfferType.RENT.key),
            OfferTypeSelection(ImmoOfferType.SALE.label, ImmoOfferType.SALE.key)
        ).toArraylist()

        val fragment =
            FilterSelectionFragment.newInstance(
                title = activity.getString(R.string.filter_offer_type_title),
                options = filterItems.map {
                    // The display text of each option is replaced by a fixed French label while
                    // its key is kept, so rent shows as "A louer" and sale as "A vendre". Any
                    // other key would pass through unchanged.
                    if (it.key == ImmoOfferType.RENT.key) {
                        OfferTypeSelection("A louer", ImmoOfferType.RENT.key)
                    } else if (it.key == ImmoOfferType.SALE.key) {
                        OfferTypeSelection("A vendre", ImmoOfferType.SALE.key)
                    } else it
                }.toArraylist(),
                searchable = false,
                requestCode = FiltersActivity.REQUEST_OFFER_TYPE
            )

        // Display Filter Selection Fragment
        activity.showFragment(fragment)
    }
}
