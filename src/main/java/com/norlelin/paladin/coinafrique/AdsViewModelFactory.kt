/*
 * Creates the ads activity view model for Koin from the account utility and the app executors
 * found in the resolving scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.ads.adsactivity.AdsViewModel
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AdsViewModelFactory private constructor() : (Scope, DefinitionParameters) -> AdsViewModel {
	companion object {
		val instance = AdsViewModelFactory()
	}

	/**
	 * Definition parameters are ignored; the view model is built only from scope lookups.
	 */
	override fun invoke(scope: Scope, definitionParams: DefinitionParameters): AdsViewModel {
		return AdsViewModel(scope.get<IAccountUtils>(), scope.get<AppExecutors>())
	}
}
