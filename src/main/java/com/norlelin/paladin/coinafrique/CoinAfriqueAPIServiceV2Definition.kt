/*
 * Supplies a CoinAfriqueAPIServiceV2 through the service's own create factory, passing account
 * utilities taken from the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoinAfriqueAPIServiceV2Definition : Function2<Scope, DefinitionParameters, CoinAfriqueAPIServiceV2> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoinAfriqueAPIServiceV2 {
       // The flag is fixed to true, so every instance this definition builds uses the same setting
       // regardless of parameters.
       return CoinAfriqueAPIServiceV2.create(scope.get<IAccountUtils>(), true)
    }

}
