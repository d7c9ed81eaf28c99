/*
 * Koin definition that builds a DebounceApiService through CoinAfriqueAPIServiceV2.Factory; unlike
 * the photo and Infobip definitions, it resolves nothing from the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.service.DebounceApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class DebounceServiceDefinition : (Scope, DefinitionParameters) -> DebounceApiService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DebounceApiService
            = CoinAfriqueAPIServiceV2.Factory.createDebounceService()

    companion object {
        // Holds no state, so a single shared instance is enough.
        val instance = DebounceServiceDefinition()
    }
}
