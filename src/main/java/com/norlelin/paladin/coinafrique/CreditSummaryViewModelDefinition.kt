/*
 * Koin definition for CreditSummaryViewModel. Each invoke resolves CreditCatalogRepositoryInt from
 * the scope and wraps it in a new view model, the same repository type CreditPackListViewModel
 * receives.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.CreditCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.catalogcredit.CreditSummaryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CreditSummaryViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, CreditSummaryViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): CreditSummaryViewModel =
      CreditSummaryViewModel(
    scope.get<CreditCatalogRepositoryInt>()
  )

  public companion object {
    public val instance: CreditSummaryViewModelDefinition = CreditSummaryViewModelDefinition()
  }
}
