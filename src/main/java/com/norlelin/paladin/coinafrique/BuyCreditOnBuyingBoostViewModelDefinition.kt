/*
 * Koin definition for the view model nested in BoostOffersActivity. It needs no dependencies, so
 * invoke ignores both the scope and the parameters and just constructs a new object.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BuyCreditOnBuyingBoostViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, BoostOffersActivity.BuyCreditOnBuyingBoostViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): BoostOffersActivity.BuyCreditOnBuyingBoostViewModel
      = BoostOffersActivity.BuyCreditOnBuyingBoostViewModel()

  /**
   * The one instance, shared wherever this definition is used.
   */
  public companion object {
    public val instance: BuyCreditOnBuyingBoostViewModelDefinition = BuyCreditOnBuyingBoostViewModelDefinition()
  }
}
