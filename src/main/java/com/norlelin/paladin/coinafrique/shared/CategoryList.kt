/*
 * Ad subtype that wraps a list of categories as one feed row.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Category

 class CategoryList(val categories: ArrayList<Category>) : Ad()
