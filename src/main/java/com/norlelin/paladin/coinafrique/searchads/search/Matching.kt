/*
 * Pairs a search term with a category id and name, all defaulting to empty.
 */
package com.norlelin.paladin.coinafrique.searchads.search

data class Matching(val categoryId: String = "",
                    val categoryName: String = "",
                    val term: String = "")
