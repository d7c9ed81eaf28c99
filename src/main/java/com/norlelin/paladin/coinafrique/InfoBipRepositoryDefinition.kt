/*
 * Builds the InfoBip repository and returns it as InfoBipRepositoryInt, so callers depend only on
 * the interface. Its five collaborators, network utilities, the Infobip API service, the user and
 * limited-category repositories and account utilities, all come from the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.LimitedCategoryRepoInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepository
import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.service.InfobipAPIService
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InfoBipRepositoryDefinition : Function2<Scope, DefinitionParameters, InfoBipRepositoryInt> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InfoBipRepositoryInt {
        // The limited-category repository passed here is itself built by
        // LimitedCategoryRepositoryDefinition, which in turn needs a named API service binding.
        return InfoBipRepository(
            scope.get<INetworkUtils>(),
            scope.get<InfobipAPIService>(),
            scope.get<UsersRepositoryInt>(),
            scope.get<LimitedCategoryRepoInt>(),
            scope.get<IAccountUtils>(),
        )
    }
}
