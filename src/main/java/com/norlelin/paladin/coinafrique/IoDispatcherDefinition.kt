/*
 * Supplies the coroutine dispatcher for blocking I/O work under the plain CoroutineDispatcher
 * type.
 */
package com.norlelin.paladin.coinafrique

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IoDispatcherDefinition : Function2<Scope, DefinitionParameters, CoroutineDispatcher> {

    /**
     * Returns the shared Dispatchers.IO instance; no new dispatcher is created per call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoroutineDispatcher = Dispatchers.IO
}
