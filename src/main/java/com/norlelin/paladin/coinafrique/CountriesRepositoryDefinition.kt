/*
 * Gives Koin a CountriesRepositoryInt backed by CountriesRepositoryImpl, built from four scope
 * lookups each time invoke runs. Like the other repository definitions, it takes the API service
 * bound under the withoutBroadcast qualifier.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CountriesRepositoryImpl
import com.norlelin.paladin.coinafrique.data.CountryTransactionsInt
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CountriesRepositoryDefinition : Function2<Scope, DefinitionParameters, CountriesRepositoryInt> {
  /**
   * Here the account helper comes first and the API service last, matching
   * CountriesRepositoryImpl's parameter order; params is unused.
   */
  public override fun invoke(scope: Scope, params: DefinitionParameters): CountriesRepositoryInt =
      CountriesRepositoryImpl(scope.get<IAccountUtils>(), scope.get<CountryTransactionsInt>(), scope.get<INetworkUtils>(), scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast")))
  
  public companion object {
    public val instance: CountriesRepositoryDefinition = CountriesRepositoryDefinition()
  }
}
