/*
 * An ad collection with a cover photo and its member ads as raw API units.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.data.entity.Photo

data class ApiCollection(
        val id: Int,
        val title: String,
        val description: String,
        val photo: Photo,
        val ads: List<ApiAdUnit>
)
