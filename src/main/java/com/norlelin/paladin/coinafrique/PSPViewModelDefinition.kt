/*
 * Creates the PSPViewModel nested in PSPPaymentActivity and gives it the
 * BoostTransactionRepositoryInt resolved from the Koin scope; the definition parameters are
 * ignored.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.BoostTransactionRepositoryInt
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Reachable only through the companion instance, because the constructor is private.
 */
internal class PSPViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, PSPPaymentActivity.PSPViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): PSPPaymentActivity.PSPViewModel = PSPPaymentActivity.PSPViewModel(
    scope.get<BoostTransactionRepositoryInt>()
  )

  public companion object {
    public val instance: PSPViewModelDefinition = PSPViewModelDefinition()
  }
}
