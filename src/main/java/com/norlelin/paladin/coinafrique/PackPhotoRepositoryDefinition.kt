/*
 * Builds the photo pack repository from network utilities, the photo pack API services and a Gson
 * instance, returning it as the PackPhotoRepository type.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoAPIServices
import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoRepository
import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoRepositoryImpl
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PackPhotoRepositoryDefinition: Function2<Scope, DefinitionParameters, PackPhotoRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PackPhotoRepository {
        // Gson is taken from the scope rather than created here, so a Gson definition must be
        // registered or resolution fails.
        return PackPhotoRepositoryImpl(
            scope.get<INetworkUtils>(),
            scope.get<PackPhotoAPIServices>(),
            scope.get<Gson>(),
        )
    }
}
