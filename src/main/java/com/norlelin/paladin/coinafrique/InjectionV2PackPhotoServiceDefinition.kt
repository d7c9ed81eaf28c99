/*
 * Koin definition that builds PackPhotoAPIServices through
 * CoinAfriqueAPIServiceV2.Factory.createPackPhotoServices, passing it one dependency resolved from
 * the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoAPIServices
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PackPhotoServiceDefinition : (Scope, DefinitionParameters) -> PackPhotoAPIServices {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): PackPhotoAPIServices
            = CoinAfriqueAPIServiceV2.Factory
            .createPackPhotoServices(scope.get())

    companion object {
        internal val instance = PackPhotoServiceDefinition()
    }
}
