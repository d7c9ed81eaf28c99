/*
 * Creates the ad details view model for Koin by pulling its ad repository and users repository
 * from the resolving scope; the definition parameters go unused.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.addetail.AdDetailsViewModel
import com.norlelin.paladin.coinafrique.data.AdRepository
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AdDetailsViewModelFactory private constructor() : (Scope, DefinitionParameters) -> AdDetailsViewModel {
    companion object {
        val instance = AdDetailsViewModelFactory()
    }

    /**
     * A new view model is built on every call, so nothing carries over between resolutions.
     */
    override fun invoke(scope: Scope, definitionParams: DefinitionParameters): AdDetailsViewModel {
        return AdDetailsViewModel(scope.get<AdRepository>(), scope.get<UsersRepositoryInt>())
    }
}
