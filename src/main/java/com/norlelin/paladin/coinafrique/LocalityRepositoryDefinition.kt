/*
 * Builds the LocalityRepoInt for Koin from four scope lookups: AppExecutors, ImmoDAO,
 * INetworkUtils and the CoinAfriqueAPIServiceV2 registered under the withoutBroadcast qualifier.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.LocalityRepositoryImpl
import com.norlelin.paladin.coinafrique.data.dao.ImmoDAO
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import com.norlelin.paladin.coinafrique.data.room_repository.LocalityRepoInt
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class LocalityRepositoryDefinition private constructor(): Function2<Scope, DefinitionParameters, LocalityRepoInt> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocalityRepoInt {
        // Of the four lookups, only the API service is fetched by qualifier; the other three are
        // resolved by type alone. The order must match the LocalityRepositoryImpl constructor, and
        // any unresolvable type makes scope.get throw.
        return LocalityRepositoryImpl(
                scope.get<AppExecutors>(),scope.get<ImmoDAO>(),scope.get<INetworkUtils>(),
                scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast"))
        )
    }

    companion object {
        val instance = LocalityRepositoryDefinition()
    }
}
