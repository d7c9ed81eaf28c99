/*
 * Seller filter choices with display labels; PRO_AND_PARTICULAR covers both kinds.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

enum class Seller(val label: String){
    PRO_AND_PARTICULAR("Pro & particulier"),
    PRO("Pro uniquement"),
    PARTICULAR("Particulier uniquement");
}
