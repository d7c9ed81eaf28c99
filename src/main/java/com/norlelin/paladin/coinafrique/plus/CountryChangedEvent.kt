/*
 * Immutable value pairing a country's name with its country code.
 */
package com.norlelin.paladin.coinafrique.plus

data class CountryChangedEvent (val countryName: String, val countryCode: String)
