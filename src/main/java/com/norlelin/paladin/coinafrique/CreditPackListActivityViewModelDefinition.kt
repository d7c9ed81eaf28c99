/*
 * Koin definition for CreditPackListActivityViewModel. Its only dependency is the IAccountUtils
 * taken from the scope, and the parameters argument is unused.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.catalogcredit.CreditPackListActivityViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CreditPackListActivityViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, CreditPackListActivityViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): CreditPackListActivityViewModel
      = CreditPackListActivityViewModel(
    scope.get<IAccountUtils>()
  )

  /**
   * Shared instance; the private constructor keeps it the only one.
   */
  public companion object {
    public val instance: CreditPackListActivityViewModelDefinition = CreditPackListActivityViewModelDefinition()
  }
}
