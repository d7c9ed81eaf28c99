/*
 * Supplies a SingleAdRemoteDataSource built on the API service registered under the name
 * "withoutBroadcast" in the Koin scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.SingleAdRemoteDataSource
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class SingleAdRemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, SingleAdRemoteDataSource> {
  /**
   * Koin fails the resolution if no binding carries that qualifier; the definition parameters are
   * not read.
   */
  public override fun invoke(scope: Scope, params: DefinitionParameters): SingleAdRemoteDataSource = 
      SingleAdRemoteDataSource(scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast")))
  
  public companion object {
    public val instance: SingleAdRemoteDataSourceDefinition = SingleAdRemoteDataSourceDefinition()
  }
}
