/*
 * Provides BoostableAdsRepositoryInt to Koin by building a BoostableAdsRepositoryImpl from three
 * scope lookups.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryImpl
import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryInt
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BoostableAdsRepositoryDefinition private constructor(): Function2<Scope, DefinitionParameters, BoostableAdsRepositoryInt> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BoostableAdsRepositoryInt {
        // Gson is resolved alongside the network utility and the boost API service. The argument
        // order follows the BoostableAdsRepositoryImpl constructor, and a missing definition makes
        // scope.get throw.
        return BoostableAdsRepositoryImpl(

                scope.get<INetworkUtils>(),scope.get<BoostAPIServices>(), scope.get<Gson>()
        )
    }

    companion object {
        val instance = BoostableAdsRepositoryDefinition()
    }
}
