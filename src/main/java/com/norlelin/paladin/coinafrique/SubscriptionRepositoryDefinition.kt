/*
 * Builds the SubscriptionRepositoryInt binding as a SubscriptionsRepositoryImpl from the scope's
 * network utilities, the API service qualified "withoutBroadcast" and the subscription
 * transactions, and hands callers only the interface.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.SubscriptionTransactionsInt
import com.norlelin.paladin.coinafrique.data.SubscriptionsRepositoryImpl
import com.norlelin.paladin.coinafrique.data.room_repository.SubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class SubscriptionRepositoryDefinition : Function2<Scope, DefinitionParameters, SubscriptionRepositoryInt> {
  /**
   * The argument order follows the SubscriptionsRepositoryImpl constructor, and changing the
   * qualifier would pick a different API service binding; params are ignored.
   */
  public override fun invoke(scope: Scope, params: DefinitionParameters): SubscriptionRepositoryInt =
      SubscriptionsRepositoryImpl(scope.get<INetworkUtils>(), scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast")), scope.get<SubscriptionTransactionsInt>())
  
  public companion object {
    public val instance: SubscriptionRepositoryDefinition = SubscriptionRepositoryDefinition()
  }
}
