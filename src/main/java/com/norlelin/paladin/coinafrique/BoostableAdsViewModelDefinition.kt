/*
 * Creates a BoostableAdsViewModel for Koin by resolving account utilities and the boostable-ads
 * repository interface from the requesting scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryInt
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostableAdsViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BoostableAdsViewModelDefinition :
    Function2<Scope, DefinitionParameters, BoostableAdsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BoostableAdsViewModel {
        // The repository is requested by its interface type, so whichever implementation the scope
        // binds to that type is injected here.
        return BoostableAdsViewModel(
            scope.get<IAccountUtils>(),
            scope.get<BoostableAdsRepositoryInt>()
        )
    }
}
