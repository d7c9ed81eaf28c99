/*
 * Holds a serializable country name, code and selected flag.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import java.io.Serializable

class CountrySelection(val name: String, val country_code: String, val selected: Boolean) : Serializable
