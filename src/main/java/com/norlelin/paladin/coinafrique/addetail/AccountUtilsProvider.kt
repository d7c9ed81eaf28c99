/*
 * Lets a caller get an IAccountUtils from Koin's root scope later, by calling the provider as a
 * function with no arguments. The qualifier and parameter factory are stored at construction and
 * passed to every lookup.
 */
package com.norlelin.paladin.coinafrique.addetail

import android.content.ComponentCallbacks
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

class AccountUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> IAccountUtils {

    /**
     * The callbacks object serves only to reach the Koin instance, and the lookup itself goes to
     * the root scope.
     */
    override fun invoke(): IAccountUtils {
        return callbacks.getKoin().rootScope.get(IAccountUtils::class, qualifier, parameters)
    }
}
