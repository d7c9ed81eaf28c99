/*
 * Resolves IAccountUtils and BoostableAdsRepositoryInt from the Koin scope and passes them by
 * position to a new BoostOffersViewModel. These are the same two lookups the summary view model
 * definition makes.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryInt
import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for BoostOffersViewModel; invoke takes the Scope and DefinitionParameters pair
 * Koin passes.
 */
internal class BoostOffersViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, BoostOffersViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): BoostOffersViewModel =
      BoostOffersViewModel(
    scope.get<IAccountUtils>(),
    scope.get<BoostableAdsRepositoryInt>()
  )

  /**
   * Single shared instance; the private constructor stops any other from being made.
   */
  public companion object {
    public val instance: BoostOffersViewModelDefinition = BoostOffersViewModelDefinition()
  }
}
