/*
 * Creates the paid subscription catalog view model from account utilities and the paid
 * subscription repository, both resolved from the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.paid_subscription.ui.verticals.viewmodel.PaidSubscriptionCatalogViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaidSubscriptionCatalogViewModelDefinition :
    Function2<Scope, DefinitionParameters, PaidSubscriptionCatalogViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PaidSubscriptionCatalogViewModel {
        // The repository is requested as PaidSubscriptionRepositoryInt, the same type
        // ProfileViewModelDefinition asks for, so both receive whatever that binding provides.
        return PaidSubscriptionCatalogViewModel(
            scope.get<IAccountUtils>(),
            scope.get<PaidSubscriptionRepositoryInt>()
        )
    }
}
