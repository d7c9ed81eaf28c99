/*
 * A country paired with whether it is selected in the picker list.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.entity.Country

data class SelectedCountry(val country: Country, var selected: Boolean)
