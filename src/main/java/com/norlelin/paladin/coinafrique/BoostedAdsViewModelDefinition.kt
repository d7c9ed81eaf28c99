/*
 * Creates a BoostedAdsViewModel for Koin from account utilities and a repository resolved from the
 * scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryInt
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostedAdsViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BoostedAdsViewModelDefinition :
    Function2<Scope, DefinitionParameters, BoostedAdsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BoostedAdsViewModel {
        // It takes the same BoostableAdsRepositoryInt binding as BoostableAdsViewModel, so both
        // view models read through one repository type.
        return BoostedAdsViewModel(
            scope.get<IAccountUtils>(),
            scope.get<BoostableAdsRepositoryInt>()
        )
    }
}
