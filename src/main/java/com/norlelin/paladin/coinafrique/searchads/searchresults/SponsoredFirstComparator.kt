/*
 * Orders sponsored ads first: comparing the arguments in reverse puts true before false.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import com.norlelin.paladin.coinafrique.data.entity.Ad

class SponsoredFirstComparator : Comparator<Ad> {
    override fun compare(o1: Ad, o2: Ad): Int {
        return compareValues(o2.isSponsored, o1.isSponsored)
    }
}
