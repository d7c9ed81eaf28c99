/*
 * Supplies CategoriesRepositoryInt to Koin by building a CategoriesRepository from five scope
 * lookups: the withoutBroadcast API service, the network and account helpers, the category
 * transactions and a coroutine context provider. The constructor is public, so more objects than
 * the shared instance can be made, though none holds state.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CategoriesRepository
import com.norlelin.paladin.coinafrique.data.CategoryTransactionsInt
import com.norlelin.paladin.coinafrique.data.coroutines.CoroutineContextProvider
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CategoriesRepositoryDefinition : Function2<Scope, DefinitionParameters,
    CategoriesRepositoryInt> {
  public override fun invoke(scope: Scope, params: DefinitionParameters): CategoriesRepositoryInt {
    // Touches the companion object before the dependencies are resolved
    CategoriesRepository.Companion
    // Arguments must follow CategoriesRepository's constructor order, with the API service first,
    // unlike the order used for AdsRepositoryImpl. Any lookup without a registered binding makes
    // Koin throw.
    return CategoriesRepository(scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast")), scope.get<INetworkUtils>(), scope.get<IAccountUtils>(), scope.get<CategoryTransactionsInt>(),
        scope.get<CoroutineContextProvider>())
  }
  
  public companion object {
    public val instance: CategoriesRepositoryDefinition = CategoriesRepositoryDefinition()
  }
}
