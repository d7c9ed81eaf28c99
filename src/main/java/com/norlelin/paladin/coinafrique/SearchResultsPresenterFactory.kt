/*
 * Builds a search-results presenter for Koin. It uses the view passed as the first definition
 * parameter and seven dependencies resolved from the scope by their constructor parameter types.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.searchads.searchresults.SearchResultContract
import com.norlelin.paladin.coinafrique.searchads.searchresults.SearchResultsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SearchResultsPresenterFactory : Function2<Scope, DefinitionParameters, SearchResultContract.SearchResultPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : SearchResultContract.SearchResultPresenter {
        parameters.component1<SearchResultContract.View>().let { view ->
            return SearchResultsPresenter(scope.get(), scope.get(), scope.get(), scope.get(),
                scope.get(), view, scope.get(), scope.get())
        }
    }

    companion object {
        val instance = SearchResultsPresenterFactory()
    }
}
