/*
 * Two seller kinds, professional or individual, each with a display label.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

enum class SellerType(val label: String) {
    PRO("Pro"),
    INDIVIDUAL("Particulier");
}
