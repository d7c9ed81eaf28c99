/*
 * Creates a LinkCreditPackListViewModel from the Koin scope: invoke resolves IAccountUtils and
 * then CreditCatalogRepositoryInt, in constructor order, and never reads the definition
 * parameters.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.CreditCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.catalogcredit.ui.linkcreditpack.LinkCreditPackListViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The private constructor makes the companion instance the only object, and since it holds no
 * state it can serve every resolution.
 */
internal class LinkCreditPackListViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, LinkCreditPackListViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): LinkCreditPackListViewModel =
      LinkCreditPackListViewModel(
    scope.get<IAccountUtils>(),
    scope.get<CreditCatalogRepositoryInt>()
  )

  public companion object {
    public val instance: LinkCreditPackListViewModelDefinition = LinkCreditPackListViewModelDefinition()
  }
}
