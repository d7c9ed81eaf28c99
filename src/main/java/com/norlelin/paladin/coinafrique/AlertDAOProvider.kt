/*
 * Supplies AlertDAO to Koin: invoke looks up CoinAfriqueDB in the scope and returns its
 * alertDAO(), so resolution fails unless a CoinAfriqueDB definition is reachable from that scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.dao.AlertDAO
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AlertDAOProvider : Function2<Scope, DefinitionParameters, AlertDAO> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AlertDAO {
        return scope.get<CoinAfriqueDB>().alertDAO()
    }

    companion object {
        val alertDAOProvider = AlertDAOProvider()
    }
}
