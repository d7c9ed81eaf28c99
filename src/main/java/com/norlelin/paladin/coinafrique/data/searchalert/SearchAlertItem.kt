/*
 * Describes one saved search alert whose filter is a raw query string, and turns that query into a
 * Uri or into a readable French summary. formatFilter parses the query through Filter and appends
 * one labelled part for each filter field that is set.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

import android.net.Uri
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter

data class SearchAlertItem(val filter: String, val id: Int, val label: String) {

    /**
     * Recomputed on every read: the stored filter becomes the already-encoded query of a Uri on a
     * fixed authority, with no scheme or path.
     */
    val filterUri: Uri
        get() {
            val builder = Uri.Builder()
            builder.authority("web.classifieds.example")
            builder.encodedQuery(filter)
            return builder.build()
        }

    fun formatFilter(): String {
        val filterUri = Filter.buildFilterUri(filter)
        val filter = Filter.queryStringToFilter(filterUri, null)

        val sb = StringBuilder()
        // When parsing gives null, the summary is the empty string.
        if (null != filter) {
            // The country name comes from CacheMemory; if that code is not cached, the raw code is
            // shown instead.
            if (filter.country_code != null) {
                val country = CacheMemory.getCountryWithCode(filter.country_code!!)
                if (country != null)
                    sb.append("Pays = " + country.name)
                else sb.append("Pays = " + filter.country_code!!)
            }
            filter.keyword?.let {
                sb.append(", Mots clés = $it")
            }
            filter.category?.let {
                sb.append(", Categorie = " + it.name)
            }
            // -1 marks an unset price; a set price is truncated to a whole number, so 1500.9
            // prints as 1500.
            if (filter.priceMax != -1f) {
                sb.append(", Prix max = " + filter.priceMax.toLong())
            }
            if (filter.priceMin != -1f) {
                sb.append(", Prix min = " + filter.priceMin.toLong())
            }
            filter.address?.let {
                sb.append(", Adresse = $it")
            }
            filter.vehicleMaker?.let {
                sb.append(", Marque: $it")
            }
            filter.carModel?.let {
                sb.append(", Modèle: " + it.name)
            }
            filter.transmission?.let {
                // Only the first selected transmission's label is shown, and carburant below works
                // the same way.
                sb.append(", Transmission: " + it[0].label)
            }
            if (filter.kmMax != -1L) {
                sb.append(", Km max: " + filter.kmMax)
            }
            filter.carburant?.let { carburants ->
                carburants.let {
                    sb.append(", Carburant: " + it[0].label)
                }
            }
            filter.offerType?.let {
                sb.append(", Type d'offre: " + it.label)
            }
            if (filter.nbRooms != -1) {
                sb.append(", Chambres: " + filter.nbRooms)
            }
            if (filter.nbBathrooms != -1) {
                sb.append(", Sdebains: " + filter.nbBathrooms)
            }
        }
        return sb.toString()
    }
}
