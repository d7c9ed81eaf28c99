/*
 * Builds the ad-transactions layer for Koin. invoke pulls the API service registered under the
 * "withoutBroadcast" qualifier, plus five unqualified dependencies, from the given scope. It
 * passes them in constructor order to AdTransactionsImpl and ignores the definition parameters.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.AdTransactionsImpl
import com.norlelin.paladin.coinafrique.data.AdTransactionsInt
import com.norlelin.paladin.coinafrique.data.dao.AdsDAO
import com.norlelin.paladin.coinafrique.data.dao.SearchHistoryDAO
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class AdTransactionsProvider : Function2<Scope, DefinitionParameters, AdTransactionsInt> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdTransactionsInt {
        // The qualifier picks the CoinAfriqueAPIServiceV2 definition named "withoutBroadcast", and
        // the lookup fails if no definition carries exactly that name.
        val withoutBroadcastService = scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast"))
        return AdTransactionsImpl(
            withoutBroadcastService,
            scope.get<AppExecutors>(),
            scope.get<IAccountUtils>(),
            scope.get<AdsDAO>(),
            scope.get<SearchHistoryDAO>(),
            scope.get<INetworkUtils>()
        )
    }

    companion object {
        /**
         * Single instance held by the companion object; the class has no fields, so reusing it
         * across lookups shares no state.
         */
        val adTransactionsProvider = AdTransactionsProvider()
    }
}
