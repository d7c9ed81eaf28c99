/*
 * Item condition filter choices with display labels; NEW_AND_USED covers both.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

enum class StateProduct(val label: String){
    NEW_AND_USED("Neuf & occasion"),
    NEW("Neuf"),
    USED("Occasion");
}
