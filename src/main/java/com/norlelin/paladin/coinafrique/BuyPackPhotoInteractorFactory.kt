/*
 * Creates the photo pack purchase interactor for Koin, giving it only the account utility resolved
 * from the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.photopack.viewmodel.BuyPackPhotoInteractor
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BuyPackPhotoInteractorFactory private constructor() : (Scope, DefinitionParameters) -> BuyPackPhotoInteractor {
	companion object {
		val instance = BuyPackPhotoInteractorFactory()
	}

	/**
	 * Definition parameters are accepted to fit the Koin definition signature but never read.
	 */
	override fun invoke(scope: Scope, definitionParams: DefinitionParameters): BuyPackPhotoInteractor {
		return BuyPackPhotoInteractor(scope.get<IAccountUtils>())
	}
}
