/*
 * Callback that receives a picked number, passed as a String rather than a numeric type.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface NumberPickedListener {
    fun onNumberPicked(value: String)
}
