/*
 * Builds the ProfileViewModel from five scope-resolved dependencies: account utilities, the user,
 * subscription and paid subscription repositories, and a subscription status checker. Each is
 * looked up by type with no qualifier, and the definition parameters are ignored.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.SubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.paid_subscription.service.StatusSubscriptionChecker
import com.norlelin.paladin.coinafrique.profile.ProfileViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition :
    Function2<Scope, DefinitionParameters, ProfileViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileViewModel {
        // StatusSubscriptionChecker is requested by its concrete type, unlike the repositories,
        // which are looked up through their interface types.
        return ProfileViewModel(
            scope.get<IAccountUtils>(),
            scope.get<UsersRepositoryInt>(),
            scope.get<SubscriptionRepositoryInt>(),
            scope.get<PaidSubscriptionRepositoryInt>(),
            scope.get<StatusSubscriptionChecker>(),
        )
    }
}
