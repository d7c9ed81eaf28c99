/*
 * Callback that a section row calls with its bound SearchSection when its trash icon is tapped.
 */
package com.norlelin.paladin.coinafrique.searchads.search

interface SectionClickListener {
    fun onClickSection(searchSection: SearchSection)
}
