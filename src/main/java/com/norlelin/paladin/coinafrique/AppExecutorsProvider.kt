/*
 * Supplies AppExecutors to Koin; invoke ignores its scope and parameters and builds a fresh
 * instance on each call, so any sharing depends on how the definition is registered.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AppExecutorsProvider : Function2<Scope, DefinitionParameters, AppExecutors> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppExecutors {
        return AppExecutors()
    }

    companion object {
        val appExecutorsProvider = AppExecutorsProvider()
    }
}
