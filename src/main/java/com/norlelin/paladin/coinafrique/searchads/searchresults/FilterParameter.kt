/*
 * Toggle filters for the results screen, each with a key and a label.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

enum class FilterParameter(val id: String, val text: String) {
    TOP("top", "Annonces en Top"),
    PRO("pro", "Annonces de vendeurs PRO")
}
