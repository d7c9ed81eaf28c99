/*
 * Supplies Koin with a BoostTransactionRepositoryInt. It resolves INetworkUtils and
 * BoostAPIServices from the scope and hands them to BoostTransactionRepositoryImpl.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.BoostTransactionRepositoryImpl
import com.norlelin.paladin.coinafrique.boost.repo.BoostTransactionRepositoryInt
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The private constructor makes the companion instance the only object of this class. That
 * instance can be passed wherever Koin expects a definition function.
 */
internal class BoostTransactionRepositoryDefinition private constructor(): Function2<Scope, DefinitionParameters, BoostTransactionRepositoryInt> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BoostTransactionRepositoryInt {
        return BoostTransactionRepositoryImpl(
                scope.get<INetworkUtils>(),scope.get<BoostAPIServices>()
        )
    }

    companion object {
        val instance = BoostTransactionRepositoryDefinition()
    }
}
