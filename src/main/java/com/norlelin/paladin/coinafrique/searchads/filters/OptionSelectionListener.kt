/*
 * Reports a selected option string together with an integer request code supplied by the caller.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

internal interface OptionSelectionListener {
  fun onOptionSelected(requestCode: Int, selected: String)
}
