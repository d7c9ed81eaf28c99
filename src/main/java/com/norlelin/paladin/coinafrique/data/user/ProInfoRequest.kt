/*
 * Carries a user's professional profile fields; only latitude and longitude may be null, so a
 * location is optional.
 */
package com.norlelin.paladin.coinafrique.data.user

data class ProInfoRequest(
    val about: String,
    val categories: List<Int>,
    val facebook: String,
    val instagram: String,
    val latitude: String?,
    val longitude: String?,
    val physical_address: String,
    val website: String
)
