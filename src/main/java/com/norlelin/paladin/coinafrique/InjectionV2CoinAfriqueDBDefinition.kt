/*
 * Koin definition that returns the database already held by CoinAfriqueApplication.instance rather
 * than building one; the DAO definitions resolve it through their scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CoinAfriqueDBDefinition : (Scope, DefinitionParameters) -> CoinAfriqueDB {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoinAfriqueDB
            = CoinAfriqueApplication.instance.coinAfriqueDB

    companion object {
        val instance = CoinAfriqueDBDefinition()
    }
}
