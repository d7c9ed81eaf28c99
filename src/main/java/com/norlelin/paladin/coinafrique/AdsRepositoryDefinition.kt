/*
 * Builds the ads repository for Koin. invoke pulls five dependencies from the scope it is given
 * and passes them, in constructor order, to AdsRepositoryImpl, which is returned as
 * AdsRepositoryInt. The companion holds one shared instance with no fields.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.AdTransactionsInt
import com.norlelin.paladin.coinafrique.data.AdsRepositoryImpl
import com.norlelin.paladin.coinafrique.data.dao.SearchHistoryDAO
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class AdsRepositoryDefinition : Function2<Scope, DefinitionParameters, AdsRepositoryInt> {
  public override fun invoke(scope: Scope, params: DefinitionParameters): AdsRepositoryInt {
    // Touches the companion object before the dependencies are resolved
    AdsRepositoryImpl.Companion
    // The API service is looked up with the withoutBroadcast qualifier, so it is the binding
    // registered under that name. Any get with no matching registration makes Koin throw, and no
    // repository is built.
    return AdsRepositoryImpl(scope.get<SearchHistoryDAO>(), scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast")), scope.get<IAccountUtils>(), scope.get<INetworkUtils>(),
        scope.get<AdTransactionsInt>())
  }
  
  public companion object {
    public val instance: AdsRepositoryDefinition = AdsRepositoryDefinition()
  }
}
