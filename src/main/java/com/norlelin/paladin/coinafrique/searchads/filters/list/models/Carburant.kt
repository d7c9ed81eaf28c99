/*
 * Fuel types, each with a display label, a string id and a drawable; both lookups scan values() in
 * order. getCarburantById returns null for an unknown id.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

import com.norlelin.paladin.coinafrique.R

enum class Carburant(val label: String, val id: String, var img: Int){
    GASOIL("Gasoil", "2", R.drawable.carburant_fuel),
    ESSENCE("Essence", "1", R.drawable.carburant_sp);


    companion object {
        fun getCarburantById(id: String): Carburant?{
            for(carburant in values()){
                if(carburant.id == id) return carburant
            }
            return null
        }
        /**
         * Matches on id, not label; an unknown id such as "3" gives an empty string rather than
         * null.
         */
        fun getCarburantLabel(value: String): String{
            values().forEach { if (it.id == value) return it.label }
            return ""
        }
    }
}
