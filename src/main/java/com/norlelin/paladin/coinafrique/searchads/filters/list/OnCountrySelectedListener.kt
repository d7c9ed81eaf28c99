/*
 * Callback that receives a chosen country as both a display name and a code.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface OnCountrySelectedListener {
    fun onCountrySelected(name: String, code: String)
}
