/*
 * Supplies a default-configured Gson to Koin, creating a new instance on every invoke with no
 * custom adapters or settings.
 */
package com.norlelin.paladin.coinafrique

import com.google.gson.Gson
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class GsonProvider : Function2<Scope, DefinitionParameters, Gson> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson {
        return Gson()
    }

    companion object {
        val gsonProvider = GsonProvider()
    }
}
