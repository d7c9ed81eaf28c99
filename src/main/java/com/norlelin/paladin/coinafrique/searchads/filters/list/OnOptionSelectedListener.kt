/*
 * Callback that receives only the name of the chosen option, as a String.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface OnOptionSelectedListener {
    fun onOptionSelected(name: String)
}
