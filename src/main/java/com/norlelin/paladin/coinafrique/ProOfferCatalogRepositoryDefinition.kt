/*
 * Supplies ProOfferCatalogRepositoryInt to Koin. The repository is built from INetworkUtils and
 * BoostAPIServices resolved in the given scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.ProOfferCatalogRepositoryImpl
import com.norlelin.paladin.coinafrique.boost.repo.ProOfferCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The private constructor keeps the companion instance as the single object of this definition.
 * invoke throws if either dependency is missing from the scope.
 */
internal class ProOfferCatalogRepositoryDefinition private constructor(): Function2<Scope, DefinitionParameters, ProOfferCatalogRepositoryInt> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProOfferCatalogRepositoryInt {
        return ProOfferCatalogRepositoryImpl(
                scope.get<INetworkUtils>(),scope.get<BoostAPIServices>()
        )
    }

    companion object {
        val instance = ProOfferCatalogRepositoryDefinition()
    }
}
