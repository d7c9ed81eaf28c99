/*
 * Holds the fields describing an ad: image, price with currency, title and category.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class AdDescription(
    val thumbnail: String,
    val currency : String,
    val price : Double,
    val title : String,
    val category : Int,
    val category_label : String,
    val id : Int
)
