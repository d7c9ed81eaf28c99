/*
 * Provides PaidSubscriptionRepositoryInt to Koin by passing the network utility and the
 * withoutBroadcast API service to PaidSubscriptionRepository.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepository
import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class PaidSubscriptionRepositoryDefinition private constructor(): Function2<Scope, DefinitionParameters, PaidSubscriptionRepositoryInt> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaidSubscriptionRepositoryInt {
        // Here the network utility comes before the API service, which is the reverse of the order
        // in the bookmark definition. The order must follow this constructor. Dropping the
        // qualifier would make Koin look for an unqualified CoinAfriqueAPIServiceV2 instead.
        return PaidSubscriptionRepository(
                scope.get<INetworkUtils>(),scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast"))
        )
    }

    companion object {
        val instance = PaidSubscriptionRepositoryDefinition()
    }
}
