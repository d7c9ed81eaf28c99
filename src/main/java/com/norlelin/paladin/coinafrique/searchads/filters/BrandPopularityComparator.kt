/*
 * Orders car brands so that popular ones come first, and two brands with the same popularity
 * compare as 0.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand
import kotlin.comparisons.compareValues

class BrandPopularityComparator : Comparator<CarBrand> {

    override fun compare(brand1: CarBrand, brand2: CarBrand): Int {
        // Negating flips the order because false sorts before true, so a popular brand, whose
        // negation is false, sorts ahead.
        return compareValues(!brand1.isPopular, !brand2.isPopular)
    }
}
