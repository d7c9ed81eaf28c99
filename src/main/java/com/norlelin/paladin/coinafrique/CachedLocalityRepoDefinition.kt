/*
 * Wraps the locality repository in a CachedLocalityRepo. invoke resolves LocalityRepoInt from the
 * Koin scope and passes it to CachedLocalityRepoImpl.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.room_repository.LocalityRepoInt
import com.norlelin.paladin.coinafrique.searchads.filters.CachedLocalityRepo
import com.norlelin.paladin.coinafrique.searchads.filters.CachedLocalityRepoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CachedLocalityRepoDefinition private constructor(): Function2<Scope, DefinitionParameters, CachedLocalityRepo> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CachedLocalityRepo {
        // The cached repository depends on whichever definition supplies LocalityRepoInt, so that
        // type must be resolvable first.
        return CachedLocalityRepoImpl(
                scope.get<LocalityRepoInt>()
        )
    }

    companion object {
        val instance = CachedLocalityRepoDefinition()
    }
}
