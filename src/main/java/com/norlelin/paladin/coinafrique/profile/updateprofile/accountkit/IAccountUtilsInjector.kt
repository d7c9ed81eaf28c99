/*
 * Lazily resolves an IAccountUtils from Koin's root scope through the Koin instance of the given
 * component.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit

import android.content.ComponentCallbacks
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

class IAccountUtilsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IAccountUtils {
    /**
     * The qualifier and parameters are passed through unchanged, so a null qualifier selects the
     * default definition.
     */
    override fun invoke() = callbacks.getKoin().rootScope.get<IAccountUtils>(
        clazz = IAccountUtils::class,
        qualifier = qualifier, parameters = parameters
    )

}
