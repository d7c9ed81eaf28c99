/*
 * Wraps a Koin lookup as a function object, so each call returns an UpdateUserProfilePresenter
 * from the root scope, using the qualifier and parameters captured at construction.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

/**
 * Resolves an [UpdateUserProfilePresenter] from the root Koin scope.
 */
class UpdateUserProfilePresenterInjector(private val callbacks: ComponentCallbacks,
                                                       private val qualifier: Qualifier?,
                                                       private val parameters: (() -> ParametersHolder)?)
              : () -> UpdateUserProfilePresenter {
    /**
     * The lookup runs on every call, and a null qualifier or null parameters go to Koin unchanged.
     */
    override operator fun invoke() = callbacks.getKoin().rootScope.get<UpdateUserProfilePresenter>(qualifier, parameters)
}
