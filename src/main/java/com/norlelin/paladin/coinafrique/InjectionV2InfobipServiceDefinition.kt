/*
 * Koin definition that builds an InfobipAPIService by passing one dependency, resolved from the
 * scope, to CoinAfriqueAPIServiceV2.Factory.createInfobipServices.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.service.InfobipAPIService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class InfobipServiceDefinition :
        (Scope, DefinitionParameters) -> InfobipAPIService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InfobipAPIService
            = CoinAfriqueAPIServiceV2.Factory
            .createInfobipServices(
                    scope.get()
            )

    companion object {
        val instance = InfobipServiceDefinition()
    }
}
