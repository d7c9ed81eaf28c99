/*
 * Creates the ProInfoForm view model for Koin, pulling the account utility and the users and
 * categories repositories from the resolving scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.proinfoform.ProInfoFormViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ProInfoFormViewModelFactory private constructor() : (Scope, DefinitionParameters) -> ProInfoFormViewModel {
	companion object {
		val instance = ProInfoFormViewModelFactory()
	}

	/**
	 * Nothing from the definition parameters is used, so callers need pass none; each call
	 * constructs a new view model.
	 */
	override fun invoke(scope: Scope, definitionParams: DefinitionParameters): ProInfoFormViewModel {
		return ProInfoFormViewModel(scope.get<IAccountUtils>(), scope.get<UsersRepositoryInt>(), scope.get<CategoriesRepositoryInt>())
	}
}
