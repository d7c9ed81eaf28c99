/*
 * Creates the auto check view model for Koin, handing it the account utility and the autocheck API
 * service resolved from the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.addetail.autocheck.AutoCheckViewModel
import com.norlelin.paladin.coinafrique.service.AutocheckApiService
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AutoCheckViewModelFactory private constructor() : (Scope, DefinitionParameters) -> AutoCheckViewModel {
	companion object {
		val instance = AutoCheckViewModelFactory()
	}

	/**
	 * A fresh view model results from each call; the factory keeps no state of its own.
	 */
	override fun invoke(scope: Scope, definitionParams: DefinitionParameters): AutoCheckViewModel {
		return AutoCheckViewModel(scope.get<IAccountUtils>(), scope.get<AutocheckApiService>())
	}
}
