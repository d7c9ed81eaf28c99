/*
 * Koin definition that provides the PollBuilder interface as a PollBuilderHandler constructed with
 * no arguments, so it needs nothing from the scope or the parameters.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.paid_subscription.service.PollBuilder
import com.norlelin.paladin.coinafrique.paid_subscription.service.PollBuilderHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PollBuilderDefinition : (Scope, DefinitionParameters) -> PollBuilder {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): PollBuilder
            = PollBuilderHandler( )

    companion object {
        // Shared stateless instance.
        val instance = PollBuilderDefinition()
    }
}
