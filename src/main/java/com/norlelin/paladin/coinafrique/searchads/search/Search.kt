/*
 * One search entry: its text, an optional category, a term-category match flag, and a type
 * defaulting to RECENT.
 */
package com.norlelin.paladin.coinafrique.searchads.search

import com.norlelin.paladin.coinafrique.data.entity.Category

class Search(val text: String,
             val category: Category? = null,
             val isTermCategoryMatch: Boolean = false,
             val type: SearchType = SearchType.RECENT)
