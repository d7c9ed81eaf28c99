/*
 * Mirrors the request's profile fields but with non-null coordinates, and adds manager and uuid,
 * which the request does not carry.
 */
package com.norlelin.paladin.coinafrique.data.user

data class ProInfoResponse(
    val about: String,
    val categories: List<Int>,
    val facebook: String,
    val instagram: String,
    val latitude: String,
    val longitude: String,
    val manager: Int,
    val physical_address: String,
    val uuid: String,
    val website: String
)
