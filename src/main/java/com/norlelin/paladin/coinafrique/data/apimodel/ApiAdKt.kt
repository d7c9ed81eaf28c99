package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.data.entity.Ad

// Keeps collections and ads that carry at least one photo, in the field that mapToAd reads.
fun List<ApiAdUnit?>?.toAdList(): List<Ad> = this?.filter{ it != null && (it.isCollection() || (it.images ?: it.photo ?: it.photos?.photoList)?.any { photo -> photo != null } ?: false) }?.mapNotNull { it?.mapToAd()
} ?: emptyList()
