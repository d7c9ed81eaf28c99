/*
 * Koin definition that returns the user DAO of the CoinAfriqueDB resolved from the same scope,
 * ignoring the parameters.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.dao.UserDAO
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UserDaoDefinition :
        (Scope, DefinitionParameters) -> UserDAO {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserDAO {
        // Throws if no CoinAfriqueDB definition is reachable from this scope.
        return scope.get<CoinAfriqueDB>().userDAO()
    }

    companion object {
        val instance = UserDaoDefinition()
    }
}
