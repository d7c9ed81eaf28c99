/*
 * Creates a BoostTransactionsListViewModel in Koin's definition shape, pulling the same two
 * dependencies as the details view model from the given scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.BoostTransactionRepositoryInt
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostTransactionsListViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BoostTransactionsListViewModelDefinition :
    Function2<Scope, DefinitionParameters, BoostTransactionsListViewModel> {
    /**
     * Any parameters passed by the caller are ignored; a new view model is constructed from scope
     * lookups each time this function is invoked.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BoostTransactionsListViewModel {
        return BoostTransactionsListViewModel(
            scope.get<IAccountUtils>(),
            scope.get<BoostTransactionRepositoryInt>()
        )
    }
}
