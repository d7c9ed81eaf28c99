/*
 * Sort orders for the results list. The ids match the keys that the fragment's sort mapping
 * recognises, and the text becomes the list's header label.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

enum class SortParameter(val id: String, val text: String) {
    DATE("newest", "Annonces récentes"),
    DISTANCE("location", "Annonces proches de vous"),
    PRICE("price_asc", "Annonces par prix croissant"),
    PRICE_EXPENSIVE("price_desc", "Annonces par prix décroissant"),
    POPULARITY("popular", "Du plus populaire au moins populaire"),
    URGENT("urgent", "Annonces Urgente"),
    RELEVANT("relevance", "Annonces les plus pertinentes")
}
