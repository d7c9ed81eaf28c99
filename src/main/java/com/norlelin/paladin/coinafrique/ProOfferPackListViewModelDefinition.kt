/*
 * Creates a ProOfferPackListViewModel for Koin from the scope's IAccountUtils and
 * ProOfferCatalogRepositoryInt, passed in constructor order; no definition parameters are read.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.ProOfferCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.prosubscription.ui.pro.ProOfferPackListViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The private constructor leaves the companion instance as the single object, which holds no state
 * and can be reused for every call.
 */
internal class ProOfferPackListViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, ProOfferPackListViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): ProOfferPackListViewModel =
      ProOfferPackListViewModel(
    scope.get<IAccountUtils>(),
    scope.get<ProOfferCatalogRepositoryInt>()
  )

  public companion object {
    public val instance: ProOfferPackListViewModelDefinition = ProOfferPackListViewModelDefinition()
  }
}
