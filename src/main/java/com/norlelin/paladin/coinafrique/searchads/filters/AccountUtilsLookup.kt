/*
 * Supplies an IAccountUtils on demand by asking the Koin container reachable from an Android
 * ComponentCallbacks. The lookup waits until the function is invoked, so building this object
 * touches no dependency yet.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.content.ComponentCallbacks
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

// Resolves the account utils from Koin's root scope
class AccountUtilsLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IAccountUtils {

    override fun invoke(): IAccountUtils {
        // Each invocation repeats the lookup with the stored qualifier, and the parameter factory
        // is handed on as a function rather than called here.
        return callbacks.getKoin().rootScope.get<IAccountUtils>(IAccountUtils::class, qualifier, parameters)
    }
}
