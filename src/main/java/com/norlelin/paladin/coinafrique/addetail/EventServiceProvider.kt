/*
 * Puts off getting the Criteo EventService from Koin's root scope until the provider is invoked.
 * Nothing is resolved at construction, and each call passes the stored qualifier and parameter
 * factory.
 */
package com.norlelin.paladin.coinafrique.addetail

import android.content.ComponentCallbacks
import com.criteo.events.EventService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

class EventServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> EventService {

    override fun invoke(): EventService {
        return callbacks.getKoin().rootScope.get(EventService::class, qualifier, parameters)
    }
}
