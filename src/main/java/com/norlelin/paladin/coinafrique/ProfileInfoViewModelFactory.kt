/*
 * Creates the profile info view model for Koin from the users repository, the account utility and
 * the paid subscription repository, each resolved from the calling scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.profile.ProfileInfoViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ProfileInfoViewModelFactory private constructor() : (Scope, DefinitionParameters) -> ProfileInfoViewModel {
	companion object {
		val instance = ProfileInfoViewModelFactory()
	}

	/**
	 * The users repository comes first here, unlike sibling factories that pass the account
	 * utility first; the order follows this view model's constructor.
	 */
	override fun invoke(scope: Scope, definitionParams: DefinitionParameters): ProfileInfoViewModel {
		return ProfileInfoViewModel(scope.get<UsersRepositoryInt>(), scope.get<IAccountUtils>(), scope.get<PaidSubscriptionRepositoryInt>())
	}
}
