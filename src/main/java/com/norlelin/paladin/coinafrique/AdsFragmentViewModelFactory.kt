/*
 * Creates the ads fragment view model for Koin, resolving the account utility and the category,
 * user and ad repositories from the calling scope; the shared instance holds no state.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.ads.AdsFragmentViewModel
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AdsFragmentViewModelFactory private constructor() : (Scope, DefinitionParameters) -> AdsFragmentViewModel {
	companion object {
		val instance = AdsFragmentViewModelFactory()
	}

	override fun invoke(scope: Scope, definitionParams: DefinitionParameters): AdsFragmentViewModel {
		// Each get looks up its type in the scope, so all four types need Koin definitions before
		// this view model is requested, or the lookup fails.
		return AdsFragmentViewModel(scope.get<IAccountUtils>(), scope.get<CategoriesRepositoryInt>(), scope.get<UsersRepositoryInt>(), scope.get<AdsRepositoryInt>())
	}
}
