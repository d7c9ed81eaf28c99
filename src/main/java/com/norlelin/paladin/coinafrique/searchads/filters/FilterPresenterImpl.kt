package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter

/**
 * A null category counts as not immo too, since each comparison with null is true.
 */
fun Filter.isNotImmoCategory() =
        category?.specializedAd != 2 &&
                category?.specializedAd != 201 &&
                category?.specializedAd != 203 &&
                category?.specializedAd != 204 &&
                category?.specializedAd != 200 &&
                category?.specializedAd != 202
