/*
 * Groups a fetched catalog, the vertical chosen from it or null, and the account's migration flag
 * into one state object for the UI.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.verticals.viewmodel

import com.norlelin.paladin.coinafrique.data.paidsubscription.response.CatalogSubscription
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals

data class UiCatalogVerticals(val catalog: CatalogSubscription, val vertical: Verticals?, val isMigratedUser : Boolean)
