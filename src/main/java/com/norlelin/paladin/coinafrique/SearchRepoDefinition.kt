/*
 * Provides SearchRepoInt as a SearchRepoImpl composed of the categories and ads repositories
 * resolved from the Koin scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.searchads.search.SearchRepoImpl
import com.norlelin.paladin.coinafrique.searchads.search.SearchRepoInt
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SearchRepoDefinition : Function2<Scope, DefinitionParameters, SearchRepoInt> {
  /**
   * The definition parameters are ignored, and the argument order matches the SearchRepoImpl
   * constructor.
   */
  public override fun invoke(scope: Scope, params: DefinitionParameters): SearchRepoInt =
      SearchRepoImpl(scope.get<CategoriesRepositoryInt>(), scope.get<AdsRepositoryInt>())
  
  public companion object {
    public val instance: SearchRepoDefinition = SearchRepoDefinition()
  }
}
