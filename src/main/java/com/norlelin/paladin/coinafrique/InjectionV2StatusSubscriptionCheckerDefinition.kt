/*
 * Koin definition that builds a StatusSubscriptionChecker from six dependencies resolved from the
 * scope, each type inferred from the matching constructor parameter.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.paid_subscription.service.StatusSubscriptionChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class StatusSubscriptionCheckerDefinition : (Scope, DefinitionParameters) -> StatusSubscriptionChecker {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StatusSubscriptionChecker
            = StatusSubscriptionChecker(
            scope.get(),
            scope.get(named("withoutBroadcast")),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
    )

    companion object {
        val instance = StatusSubscriptionCheckerDefinition()
    }
}
