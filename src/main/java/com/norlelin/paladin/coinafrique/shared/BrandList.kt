/*
 * Ad subtype that wraps a list of car brands as one feed row.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand

class BrandList(val brands: List<CarBrand>) : Ad()
