/*
 * Callback for the host activity when a country has been provided.
 */
package com.norlelin.paladin.coinafrique

interface OnCountryPickedListener {
    fun onCountryProvided()
}
