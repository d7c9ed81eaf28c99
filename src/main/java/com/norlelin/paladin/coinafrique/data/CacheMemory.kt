/*
 * Keeps process-wide lists of categories, subcategories, countries and vehicle models in memory.
 * The load methods fill these lists and the lookup methods search them. Subcategories can be found
 * only after loadCategories has flattened them out of their parents.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel

object CacheMemory {

    private var cachedCategories = mutableListOf<Category>()
    private var cachedSubCategories = listOf<Category>()
    private var cachedCountries = listOf<Country>()
    private var cachedVehicleModels = listOf<VehicleModel>()

        @JvmStatic
        fun getCachedCategories(): List<Category> {
             return cachedCategories.toList()
        }

        @JvmStatic
        fun getCachedCountries(): List<Country> {
            return cachedCountries
        }

        @JvmStatic
        fun getCategories(): List<Category> {
            return cachedCategories.toList()
        }

        @JvmStatic
        fun getCategoryWithId (id: String): Category?{
            // Top-level categories are searched first, so a subcategory is returned only when no
            // top-level category has the same id.
            return cachedCategories.find { category -> category.id == id } ?: cachedSubCategories.find { category -> category.id == id }
        }

        @JvmStatic
        fun getCountryWithCode (code: String): Country? {
            return cachedCountries.find { it.code == code }
        }

        @JvmStatic
        fun getVehicleWithMakerName (name: String): VehicleModel? {
            // Compares against makeId, ignoring case, and returns the first matching model.
            return cachedVehicleModels.find { it.makeId.equals(name, ignoreCase = true)  }
        }

        @JvmStatic
        fun loadCategories (categories: List<Category>?) {
            // A null list keeps both previous category lists, whereas loadCountries clears its
            // list on null.
            if (categories != null) {
                cachedCategories = categories.toMutableList()
                // flatten sub categories, tagging each with its parent id
                val subCatsList = categories.filter { it.subCategories != null }.
                    flatMap { category -> category.subCategories!!.map {
                        // Sets parent on the subcategory objects themselves, so the caller's
                        // instances change too.
                        it.parent = category.id
                        it
                    } }
                cachedSubCategories = subCatsList
            }
        }

        @JvmStatic
        fun loadCountries (countryList: List<Country>?) {
            cachedCountries = countryList ?: emptyList()
        }

        @JvmStatic
        fun loadVehicles (vehicles: List<VehicleModel>?) {
            // Null keeps the previous vehicle list.
            vehicles?.let {
                cachedVehicleModels = vehicles
            }
        }

}
