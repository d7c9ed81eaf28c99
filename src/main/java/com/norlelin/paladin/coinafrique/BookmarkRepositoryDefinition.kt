/*
 * Builds the BookmarkRepository for the Koin container. invoke takes three values from the given
 * scope and passes them to BookmarkRepositoryImpl: the CoinAfriqueAPIServiceV2 registered under
 * the withoutBroadcast qualifier, the INetworkUtils and the AdTransactionsInt.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.AdTransactionsInt
import com.norlelin.paladin.coinafrique.data.BookmarkRepositoryImpl
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class BookmarkRepositoryDefinition private constructor(): Function2<Scope, DefinitionParameters, BookmarkRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BookmarkRepository {
        // Arguments are positional, so their order must follow the BookmarkRepositoryImpl
        // constructor. If any of the three has no definition, scope.get throws instead of
        // returning null.
        return BookmarkRepositoryImpl(
                scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast")),scope.get<INetworkUtils>(),scope.get<AdTransactionsInt>()
        )
    }

    companion object {
        val instance = BookmarkRepositoryDefinition()
    }
}
