/*
 * Wraps a Koin lookup as a function object, so each call returns an IAccountUtils from the root
 * scope, using the qualifier and parameters fixed at construction.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile

import android.content.ComponentCallbacks
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

/**
 * Resolves an [IAccountUtils] from the root Koin scope.
 */
class IAccountUtilsInjector(private val callbacks: ComponentCallbacks,
                                                       private val qualifier: Qualifier?,
                                                       private val parameters: (() -> ParametersHolder)?)
              : () -> IAccountUtils {
    /**
     * Every call repeats the lookup, so the instance returned depends on the Koin definition and
     * not on this class.
     */
    override operator fun invoke() = callbacks.getKoin().rootScope.get<IAccountUtils>(qualifier, parameters)
}
