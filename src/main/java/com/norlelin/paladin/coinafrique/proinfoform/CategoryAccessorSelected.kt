/*
 * Pairs a category with whether it is currently selected.
 */
package com.norlelin.paladin.coinafrique.proinfoform

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor

data class CategoryAccessorSelected (
    val category: CategoryAccessor,
    val selected: Boolean
)
