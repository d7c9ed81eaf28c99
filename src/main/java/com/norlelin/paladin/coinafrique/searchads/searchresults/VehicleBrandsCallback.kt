/*
 * Adapts the vehicle repository callback to a PublishSubject of car brands. Each model becomes a
 * CarBrand built from its make id, with its URL copied, and entries with both fields blank are
 * dropped. The list is emitted once and then the subject completes. A failure ends the subject
 * with a plain Throwable, and the status is not passed on.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import com.norlelin.paladin.coinafrique.data.entity.VehicleModel
import com.norlelin.paladin.coinafrique.data.room_repository.VehicleRepositoryV2
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand
import io.reactivex.subjects.PublishSubject

internal class VehicleBrandsCallback(private val subject: PublishSubject<List<CarBrand>>) : VehicleRepositoryV2.LoadMakersCallback {
    override fun onVehicleInfoLoaded(carMakerResponses: List<VehicleModel>, status: Int) {
        val carBrands = carMakerResponses.map { it.makeId.let { m -> CarBrand(m) }.also { carBrand -> carBrand.url = it.url } }
        val filtered = carBrands.filter { it.makeId.isNotBlank() || it.url.isNotBlank() }
        subject.onNext(filtered)
        subject.onComplete()
    }

    override fun onLoadVehicleInfoFailure(status: Int) {
        subject.onError(Throwable())
    }

}
