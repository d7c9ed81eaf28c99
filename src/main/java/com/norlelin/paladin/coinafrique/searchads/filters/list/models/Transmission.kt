/*
 * Gearbox types, each with a label, a string id and a drawable.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

import com.norlelin.paladin.coinafrique.R

enum class Transmission(val label: String, val id: String, val img: Int) {
    MANUAL("Manuelle", "2", R.drawable.transm_manual),
    AUTOMATIC("Automatique", "1", R.drawable.transn_auto);

    companion object {
        /**
         * Returns the label whose id matches, falling back to MANUAL's label for an unknown id, so
         * "3" gives "Manuelle".
         */
        fun getTransmissionValue(value: String): String{
            values().forEach { if (it.id == value) return it.label }
            return MANUAL.label
        }
    }
}
