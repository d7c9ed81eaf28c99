/*
 * Holds a category's identifier and display name as a plain value pair.
 */
package com.norlelin.paladin.coinafrique.data

data class NonDeliverCategory (
    val categoryId: String,
    val categoryName: String
)
