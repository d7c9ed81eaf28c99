/*
 * Koin definition that builds a PollingManager from one dependency resolved from the scope, with
 * its type inferred from the constructor parameter.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.paid_subscription.service.PollingManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PollingManagerDefinition :
        (Scope, DefinitionParameters) -> PollingManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PollingManager
            = PollingManager(
            scope.get()
    )

    companion object {
        val instance = PollingManagerDefinition()
    }
}
