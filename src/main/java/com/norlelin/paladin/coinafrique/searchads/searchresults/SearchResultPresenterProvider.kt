/*
 * Produces the search results presenter from Koin. Each invoke fetches it from the root scope of
 * the container reached through the callbacks, forwarding the optional qualifier and the optional
 * parameter factory unchanged.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

internal class SearchResultPresenterProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<SearchResultContract.SearchResultPresenter> {
  override operator fun invoke(): SearchResultContract.SearchResultPresenter = callbacks.getKoin().rootScope.get<SearchResultContract.SearchResultPresenter>(qualifier = qualifier, parameters = parameters)
}
