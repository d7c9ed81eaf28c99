/*
 * Supplies Koin with the account utility, built from the Android context that Koin holds; the
 * function object keeps no state, so one shared instance serves every resolution.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.utils.AccountUtilsImpl
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AccountUtilsFactory private constructor() : (Scope, DefinitionParameters) -> IAccountUtils {
    companion object {
        val instance = AccountUtilsFactory()
    }

    /**
     * The scope must carry an Android context registered with Koin, or this lookup fails.
     */
    override fun invoke(scope: Scope, definitionParams: DefinitionParameters): IAccountUtils {
        return AccountUtilsImpl(scope.androidContext())
    }
}
