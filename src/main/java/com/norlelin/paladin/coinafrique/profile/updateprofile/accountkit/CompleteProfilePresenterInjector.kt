/*
 * Lazily resolves a CompleteProfilePresenter from Koin's root scope, using the Koin instance
 * reachable from the given component.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

class CompleteProfilePresenterInjector (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CompleteProfilePresenter {
    /**
     * Each call asks Koin again, so whether the instance is shared depends on how its definition
     * is declared.
     */
    override fun invoke() = callbacks.getKoin().rootScope.get<CompleteProfilePresenter>(
        clazz = CompleteProfilePresenter::class,
        qualifier = qualifier, parameters = parameters
    )

}
