/*
 * Koin definition that builds an AutocheckApiService through CoinAfriqueAPIServiceV2.Factory,
 * using neither the scope nor the parameters.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.service.AutocheckApiService
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AutocheckServiceDefinition :
        (Scope, DefinitionParameters) -> AutocheckApiService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AutocheckApiService
            = CoinAfriqueAPIServiceV2.Factory.createAutocheckService()

    companion object {
        // One stateless shared object, usable wherever a module expects a definition function.
        val instance = AutocheckServiceDefinition()
    }
}
