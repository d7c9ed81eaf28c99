/*
 * Creates a BoostTransactionDetailsViewModel in Koin's definition shape from two dependencies
 * resolved out of the given scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.BoostTransactionRepositoryInt
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostTransactionDetailsViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BoostTransactionDetailsViewModelDefinition :
    Function2<Scope, DefinitionParameters, BoostTransactionDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BoostTransactionDetailsViewModel {
        // Arguments are resolved by type in constructor order: account utilities first, then the
        // boost transaction repository looked up through its interface type.
        return BoostTransactionDetailsViewModel(
            scope.get<IAccountUtils>(),
            scope.get<BoostTransactionRepositoryInt>()
        )
    }
}
