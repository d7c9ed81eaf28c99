/*
 * Supplies CreditCatalogRepositoryInt to Koin. The catalog repository is built from the same two
 * lookups the other boost repositories use: INetworkUtils and BoostAPIServices.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.CreditCatalogRepositoryImpl
import com.norlelin.paladin.coinafrique.boost.repo.CreditCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CreditCatalogRepositoryDefinition private constructor(): Function2<Scope, DefinitionParameters, CreditCatalogRepositoryInt> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreditCatalogRepositoryInt {
        // The order of the arguments must match the CreditCatalogRepositoryImpl constructor. If
        // either type has no definition, scope.get throws.
        return CreditCatalogRepositoryImpl(
                scope.get<INetworkUtils>(),scope.get<BoostAPIServices>()
        )
    }

    companion object {
        val instance = CreditCatalogRepositoryDefinition()
    }
}
