/*
 * Koin definition that builds an ExternalService through CoinAfriqueAPIServiceV2.Factory, taking
 * no dependencies from the scope or the parameters.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.service.ExternalService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ExternalServiceDefinition :
        (Scope, DefinitionParameters) -> ExternalService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExternalService
            = CoinAfriqueAPIServiceV2.Factory.createExternalService()

    companion object {
        // Marked internal like the class, so only this Kotlin module can register it.
        internal val instance = ExternalServiceDefinition()
    }
}
