/*
 * A VehicleModel whose makeId is set from the constructor name, with a popularity flag and a fixed
 * top-popular count of 10.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

import com.norlelin.paladin.coinafrique.data.entity.VehicleModel

class CarBrand(name: String): VehicleModel() {

    var isPopular: Boolean = false

    init {
        makeId = name
    }

    companion object {
        val TOP_POPULAR:Int
            get() = topPopularLimit

        private const val topPopularLimit = 10

    }
}
