/*
 * Posting-age filter choices, each carrying only its display label text.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

enum class PostedAt(val label: String) {
    ONE_DAY("24 Heures"),
    SEVEN_DAYS("7 jours"),
    THIRTY_DAYS("30 jours");
}
