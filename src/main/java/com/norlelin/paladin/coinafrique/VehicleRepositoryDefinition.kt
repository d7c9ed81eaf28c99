/*
 * Bridges Koin to the InjectionV2 provider. invoke delegates to provideVehicleRepository instead
 * of resolving dependencies from the scope, so the returned repository is decided there.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.room_repository.VehicleRepositoryV2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class VehicleRepositoryDefinition private constructor(): Function2<Scope, DefinitionParameters, VehicleRepositoryV2> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleRepositoryV2 {
        return InjectionV2.provideVehicleRepository()
    }

    companion object {
        val instance = VehicleRepositoryDefinition()
    }
}
