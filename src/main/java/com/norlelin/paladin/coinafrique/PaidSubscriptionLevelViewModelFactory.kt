/*
 * Creates the paid subscription level view model for Koin, assembling it from the account utility,
 * the paid subscription and users repositories, and the subscription status checker, all resolved
 * from the calling scope. The factory holds no state, so its single shared instance serves every
 * request.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.paid_subscription.service.StatusSubscriptionChecker
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.PaidSubscriptionLevelViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PaidSubscriptionLevelViewModelFactory private constructor() : (Scope, DefinitionParameters) -> PaidSubscriptionLevelViewModel {
	companion object {
		val instance = PaidSubscriptionLevelViewModelFactory()
	}

	override fun invoke(scope: Scope, definitionParams: DefinitionParameters): PaidSubscriptionLevelViewModel {
		// All four types need Koin definitions; a missing one makes this lookup fail when the view
		// model is requested.
		return PaidSubscriptionLevelViewModel(scope.get<IAccountUtils>(), scope.get<PaidSubscriptionRepositoryInt>(), scope.get<UsersRepositoryInt>(), scope.get<StatusSubscriptionChecker>())
	}
}
