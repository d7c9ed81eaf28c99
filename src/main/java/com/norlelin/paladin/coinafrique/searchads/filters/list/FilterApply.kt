/*
 * Filter-list item whose lambda runs when the apply button is tapped.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

class FilterApply(val listener: () -> Unit)
