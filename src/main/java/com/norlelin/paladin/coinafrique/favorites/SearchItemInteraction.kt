/*
 * Receives the three row taps raised by SearchAlertAdvancedAdapter; the parameters are nullable,
 * but the adapter always passes a non-null item.
 */
package com.norlelin.paladin.coinafrique.favorites

import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertItem

interface SearchItemInteraction {
    fun onSearchItemClick(searchAlertItem: SearchAlertItem?)
    fun onNotificationClick(item: SearchAlertItem?)
    fun onDeleteSearchClick(item: SearchAlertItem?)
}
