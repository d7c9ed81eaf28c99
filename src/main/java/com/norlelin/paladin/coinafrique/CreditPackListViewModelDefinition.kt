/*
 * Builds a CreditPackListViewModel for Koin from two scope lookups, the account helper and then
 * the credit catalog repository, in constructor order.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.CreditCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.catalogcredit.ui.creditpack.CreditPackListViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers go through instance, a single object with no state, reused for every resolution.
 */
internal class CreditPackListViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, CreditPackListViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): CreditPackListViewModel =
      CreditPackListViewModel(
    scope.get<IAccountUtils>(),
    scope.get<CreditCatalogRepositoryInt>()
  )

  public companion object {
    public val instance: CreditPackListViewModelDefinition = CreditPackListViewModelDefinition()
  }
}
