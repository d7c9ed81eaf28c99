package com.norlelin.paladin.coinafrique.ads

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor

class ExternalAdFiller{
    /**
     * Slots start at startOffset + 10 and repeat every 5. With offset 0 and 22 ads, that gives 10,
     * 15 and 20.
     */
    fun fillWithExternalAds(ads : List<AdAccessor>, startOffset : Int = 0) {
        // Walks the slots reserved for external ads; nothing is inserted yet.
        var index = startOffset + FIRST_INDEX
        while (index < ads.size) {
            index += FREQUENCY
        }
    }

    companion object {
        const val FIRST_INDEX = 10
        const val FREQUENCY = 5
    }
}
