/*
 * Supplies an IAccountUtils on demand. Each invoke asks the Koin instance reached from the given
 * component callbacks for one from its root scope, and passes the stored qualifier and parameter
 * factory through unchanged.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import android.content.ComponentCallbacks
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

internal class AccountUtilsProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<IAccountUtils> {
  override operator fun invoke(): IAccountUtils = callbacks.getKoin().rootScope.get<IAccountUtils>(qualifier = qualifier, parameters = parameters)
}
