/*
 * A parcelable holder for three photo slots, any of which may be empty.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.data.entity.Photo
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Holds up to three photos.
 */
@Parcelize
data class ApiPhotos(
    var photo1: Photo?,
    var photo2: Photo?,
    var photo3: Photo?
) : Parcelable {

    /**
     * Always has three entries in slot order, with null for each empty slot.
     */
    val photoList: List<Photo?> get() = listOf(photo1, photo2, photo3)
}
