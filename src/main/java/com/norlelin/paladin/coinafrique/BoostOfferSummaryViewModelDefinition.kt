/*
 * Koin definition that creates a BoostOfferSummaryViewModel each time invoke runs. It uses the
 * IAccountUtils and BoostableAdsRepositoryInt found in the scope and ignores the parameters
 * argument.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryInt
import com.norlelin.paladin.coinafrique.boostoffers.BoostOfferSummaryViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The private constructor leaves instance as the only object of this class.
 */
internal class BoostOfferSummaryViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, BoostOfferSummaryViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): BoostOfferSummaryViewModel =
      BoostOfferSummaryViewModel(
    scope.get<IAccountUtils>(),
    scope.get<BoostableAdsRepositoryInt>()
  )

  public companion object {
    public val instance: BoostOfferSummaryViewModelDefinition = BoostOfferSummaryViewModelDefinition()
  }
}
