package com.norlelin.paladin.coinafrique.searchads.filters

import java.io.Serializable

/**
 * The class is open, and selected is a var, so an option can be toggled in place.
 */
open class FilterOption(val name: String, var selected: Boolean) : Serializable
