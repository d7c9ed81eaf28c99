/*
 * Supplies the Criteo EventService to Koin by constructing it from the Android Context resolved in
 * the scope. A new service is created on each invoke, and the parameters are unused.
 */
package com.norlelin.paladin.coinafrique

import android.content.Context
import com.criteo.events.EventService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class EventServiceProvider : Function2<Scope, DefinitionParameters, EventService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventService {
        return EventService(scope.get<Context>())
    }

    companion object {
        val eventServiceProvider = EventServiceProvider()
    }
}
