package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.data.entity.Ad

// Keeps collections and ads that carry at least one photo.
fun List<ApiAdUnit?>?.toAdList(): List<Ad> = this?.filter{ it != null && (it.isCollection() || it.photo?.any { photo -> photo != null } ?: false) }?.mapNotNull { it?.mapToAd()
} ?: emptyList()
