/*
 * Koin definition that returns a new ClockImpl for the Clock type on each call, without taking any
 * dependency from the scope.
 */
package com.norlelin.paladin.coinafrique

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ClockDefinition private constructor(): Function2<Scope, DefinitionParameters, Clock> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Clock {
        return ClockImpl()
    }

    companion object {
        val instance = ClockDefinition()
    }
}
