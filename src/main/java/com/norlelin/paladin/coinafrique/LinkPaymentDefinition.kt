/*
 * Supplies LinkPaymentInt to Koin by building LinkPaymentImpl from the network utility and the
 * boost API service found in the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.LinkPaymentImpl
import com.norlelin.paladin.coinafrique.boost.repo.LinkPaymentInt
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class LinkPaymentDefinition private constructor(): Function2<Scope, DefinitionParameters, LinkPaymentInt> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LinkPaymentInt {
        // The arguments are positional: INetworkUtils first, then BoostAPIServices.
        return LinkPaymentImpl(
                scope.get<INetworkUtils>(),scope.get<BoostAPIServices>()
        )
    }

    companion object {
        val instance = LinkPaymentDefinition()
    }
}
