/*
 * The two kinds of stored search; SAVED has value 1 and RECENT has value 2.
 */
package com.norlelin.paladin.coinafrique.searchads.search

enum class SearchType(val value: Int) {
    SAVED(1), RECENT(2)
}
