/*
 * Callback that receives the Category the user tapped in a category list.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Category

interface CategoryClickListener {
    fun onClickCategory(category : Category)
}
