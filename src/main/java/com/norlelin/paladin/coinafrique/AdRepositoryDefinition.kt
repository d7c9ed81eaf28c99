/*
 * Supplies an AdRepository in Koin's definition shape, a function from a scope and parameters to
 * an instance, by resolving its three collaborators from the requesting scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.AdRepository
import com.norlelin.paladin.coinafrique.data.SingleAdRemoteDataSource
import com.norlelin.paladin.coinafrique.data.dao.AdsDAO
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdRepositoryDefinition : Function2<Scope, DefinitionParameters, AdRepository> {

    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AdRepository {
        // Definition parameters are ignored; each dependency is fetched by type, and Koin's get
        // throws if no matching definition is reachable from this scope.
        return AdRepository(
            scope.get<AdsDAO>(),
            scope.get<SingleAdRemoteDataSource>(),
            scope.get<IAccountUtils>()
        )
    }

}
