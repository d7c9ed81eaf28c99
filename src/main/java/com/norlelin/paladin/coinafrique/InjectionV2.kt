/*
 * Exposes a Koin module built once from InjectionV2Module1, plus a direct accessor for the vehicle
 * repository.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.ImplVehicleRepositoryV2
import org.koin.core.module.Module
import org.koin.dsl.module

object InjectionV2 {
	private val koinModule = module(moduleDeclaration = InjectionV2Module1)

	val module: Module get() = koinModule

	/**
	 * Bypasses Koin: reads the context and vehicle DAO from the application singleton, which must
	 * already be initialised.
	 */
	fun provideVehicleRepository(): ImplVehicleRepositoryV2 {
		return ImplVehicleRepositoryV2.getInstance(CoinAfriqueApplication.instance.context, CoinAfriqueApplication.instance.coinAfriqueDB.vehicleDAO())
	}
}
