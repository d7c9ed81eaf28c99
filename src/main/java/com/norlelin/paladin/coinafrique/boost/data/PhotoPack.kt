/*
 * Immutable photo pack record, a Pack subtype; only currency is nullable.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class PhotoPack(val id: Int, val country: String, val is_active: Boolean, val name: String, val num_photos: Int, val credit: Int, val currency: String?, val price: Double): Pack()
