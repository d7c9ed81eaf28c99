/*
 * Holds a single optional count; a missing value stays null.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

data class SearchAlertMailMigration(val count: Int?)
