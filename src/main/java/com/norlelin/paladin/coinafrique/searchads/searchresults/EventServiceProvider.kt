/*
 * Resolves an EventService lazily. Every call to invoke looks it up in the root scope of the Koin
 * instance tied to the component callbacks, using the qualifier and parameters given at
 * construction.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import android.content.ComponentCallbacks
import com.criteo.events.EventService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

internal class EventServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<EventService> {
  override operator fun invoke(): EventService = callbacks.getKoin().rootScope.get<EventService>(qualifier = qualifier, parameters = parameters)
}
