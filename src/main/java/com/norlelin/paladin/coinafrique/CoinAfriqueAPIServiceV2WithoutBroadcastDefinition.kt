/*
 * Creates a CoinAfriqueAPIServiceV2 through its Factory, passing the IAccountUtils from the Koin
 * scope and false as the second argument. Nothing is cached here, so each invoke yields whatever
 * Factory.create returns.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CoinAfriqueAPIServiceV2WithoutBroadcastDefinition private constructor() : Function2<Scope, DefinitionParameters, CoinAfriqueAPIServiceV2> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): CoinAfriqueAPIServiceV2 =
      CoinAfriqueAPIServiceV2.Factory.create(scope.get<IAccountUtils>(), false)

  public companion object {
    public val instance: CoinAfriqueAPIServiceV2WithoutBroadcastDefinition = CoinAfriqueAPIServiceV2WithoutBroadcastDefinition()
  }
}
