/*
 * Creates the view model that builds a photo pack cart, resolving the photo pack repository and
 * the account utility from the Koin scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoRepository
import com.norlelin.paladin.coinafrique.photopack.viewmodel.PackPhotoCreateCartViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PackPhotoCreateCartViewModelFactory private constructor() : (Scope, DefinitionParameters) -> PackPhotoCreateCartViewModel {
	companion object {
		val instance = PackPhotoCreateCartViewModelFactory()
	}

	/**
	 * The repository goes first and the account utility second, matching the view model's
	 * parameter order; definition parameters are unused.
	 */
	override fun invoke(scope: Scope, definitionParams: DefinitionParameters): PackPhotoCreateCartViewModel {
		return PackPhotoCreateCartViewModel(scope.get<PackPhotoRepository>(), scope.get<IAccountUtils>())
	}
}
