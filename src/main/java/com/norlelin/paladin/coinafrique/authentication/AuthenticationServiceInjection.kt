/*
 * Supplies AuthenticationService on demand by asking the root scope of the component's Koin
 * instance, passing the stored qualifier and parameter factory through.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

class AuthenticationServiceInjection(
    private val callbacks : ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?)
    : Function0<AuthenticationService> {
    /**
     * The lookup runs on every invocation, not at construction.
     */
    override fun invoke(): AuthenticationService =
        callbacks.getKoin().rootScope.get(AuthenticationService::class, qualifier, parameters)
}
