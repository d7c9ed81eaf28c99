/*
 * Builds the limited-category repository from its DAO, network utilities and an API service,
 * exposing it only as LimitedCategoryRepoInt.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.LimitedCategoryRepoInt
import com.norlelin.paladin.coinafrique.data.LimitedCategoryRepositoryImpl
import com.norlelin.paladin.coinafrique.data.dao.LimitedCategoryDAO
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LimitedCategoryRepositoryDefinition :
    Function2<Scope, DefinitionParameters, LimitedCategoryRepoInt> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LimitedCategoryRepoInt {
        return LimitedCategoryRepositoryImpl(
            scope.get<LimitedCategoryDAO>(),
            scope.get<INetworkUtils>(),
            scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast"))
        )
    }
}
