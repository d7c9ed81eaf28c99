/*
 * Builds the SearchAlertRepositoryContract binding as a SearchAlertRepository wired to the network
 * utilities, the API service, the alert DAO and a coroutine context provider, all resolved from
 * the Koin scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.coroutines.CoroutineContextProvider
import com.norlelin.paladin.coinafrique.data.dao.AlertDAO
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertRepository
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertRepositoryContract
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class SearchAlertRepositoryDefinition : Function2<Scope, DefinitionParameters,
    SearchAlertRepositoryContract> {
  /**
   * The API service is looked up under the qualifier "withoutBroadcast", so a binding with that
   * exact name must exist; params are ignored.
   */
  public override fun invoke(scope: Scope, params: DefinitionParameters): SearchAlertRepositoryContract =
      SearchAlertRepository(scope.get<INetworkUtils>(), scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast")), scope.get<AlertDAO>(), scope.get<CoroutineContextProvider>())
  
  public companion object {
    public val instance: SearchAlertRepositoryDefinition = SearchAlertRepositoryDefinition()
  }
}
