/*
 * Supplies Koin with the boost API services by delegating to the CoinAfriqueAPIServiceV2 factory,
 * which receives the account utility resolved from the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BoostServicesFactory private constructor() : (Scope, DefinitionParameters) -> BoostAPIServices {
	companion object {
		val instance = BoostServicesFactory()
	}

	/**
	 * Nothing here caches the returned service, so each call asks that factory to build again.
	 */
	override fun invoke(scope: Scope, definitionParams: DefinitionParameters): BoostAPIServices {
		return CoinAfriqueAPIServiceV2.Factory.createBoostServices(scope.get<IAccountUtils>())
	}
}
