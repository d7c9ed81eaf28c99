/*
 * Turns API category records into Category entities, mapping each node and its children
 * recursively so the tree shape is kept. Each id becomes a string, and the maximum price is taken
 * from the range filter that range_id selects.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.searchads.filters.list.RangeFilter
import com.norlelin.paladin.coinafrique.toArraylist

data class ApiCategory(
        val name: String,
        val specialized_ad: Int,
        val type_categorie: String,
        val illustration: String,
        val ads_count: Int,
        val id: Int,
        val max_price: Float,
        val min_year: Int,
        val max_km: Float,
        val offer_type:List<String>? = null,
        val children: List<ApiCategory>?,
        val range_id: String?
) {
    companion object {

        @JvmStatic
        fun mapToListCategories(apiCategories: List<ApiCategory>)
                : List<Category> {
            // Keeps input order; an empty input list gives an empty result.
            return apiCategories.map { category ->
                mapToCategory(category)
            }
        }

        private fun mapToCategory(category: ApiCategory): Category {
            val categoryCA = Category()
            categoryCA.name = category.name
            categoryCA.specializedAd = category.specialized_ad
            // Null children leave subCategories null; otherwise every child passes through this
            // same method, so nesting of any depth is mapped.
            categoryCA.subCategories = category.children?.let { list -> (list.map {
                    mapToCategory(it)
            }).toArraylist() }
            categoryCA.id = category.id.toString()
            categoryCA.illustration = category.illustration
            categoryCA.typeCategory = category.type_categorie
            // The maximum price comes from the range filter, not from the API value.
            categoryCA.maxPrice =  RangeFilter.getRangeById(category.range_id).maxValue.toFloat()
            categoryCA.rangeId = category.range_id
            categoryCA.offerType = category.offer_type
            return categoryCA
        }
    }
}
