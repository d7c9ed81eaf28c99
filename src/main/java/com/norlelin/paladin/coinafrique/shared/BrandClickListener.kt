/*
 * Callback that receives the CarBrand the user tapped in a brand list.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand

interface BrandClickListener {
    fun onClickBrand(brand: CarBrand)
}
