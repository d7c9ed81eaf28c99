/*
 * Creates a LinkProOfferPackListViewModel from the Koin scope, resolving IAccountUtils and then
 * ProOfferCatalogRepositoryInt for its constructor; definition parameters passed in are ignored.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.ProOfferCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.prosubscription.ui.linkpro.LinkProOfferPackListViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class LinkProOfferPackListViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, LinkProOfferPackListViewModel> {
  /**
   * Each call resolves the dependencies again, so whether they are shared depends on how they are
   * bound in the scope.
   */
  override operator fun invoke(scope: Scope, it: DefinitionParameters): LinkProOfferPackListViewModel =
      LinkProOfferPackListViewModel(
    scope.get<IAccountUtils>(),
    scope.get<ProOfferCatalogRepositoryInt>()
  )

  public companion object {
    public val instance: LinkProOfferPackListViewModelDefinition = LinkProOfferPackListViewModelDefinition()
  }
}
