/*
 * Koin definition that builds a PhotoPackService through
 * CoinAfriqueAPIServiceV2.Factory.createPhotoPackServices; it is separate from the
 * PackPhotoAPIServices definition despite the similar name.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.service.PhotoPackService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PhotoPackServiceDefinition : (Scope, DefinitionParameters) -> PhotoPackService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PhotoPackService
            = CoinAfriqueAPIServiceV2.Factory
            .createPhotoPackServices(
                    scope.get()
            )

    companion object {
        internal val instance = PhotoPackServiceDefinition()
    }
}
