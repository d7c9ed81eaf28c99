/*
 * Wraps a Koin lookup as a no-argument function that returns IAccountUtils, so it can be handed to
 * anything expecting a factory.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.content.ComponentCallbacks
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

class AccountUtilsInjection(
    private val callbacks : ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?)
    : Function0<IAccountUtils> {
    /**
     * Each call repeats the lookup in the root scope, and no result is cached here.
     */
    override fun invoke(): IAccountUtils =
        callbacks.getKoin().rootScope.get(IAccountUtils::class, qualifier, parameters)
}
