/*
 * Marker item with no state, shown as a divider row.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

class FilterDivider
