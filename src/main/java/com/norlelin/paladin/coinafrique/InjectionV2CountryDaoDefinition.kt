/*
 * Koin definition that returns the country DAO of the CoinAfriqueDB resolved from the same scope,
 * ignoring the definition parameters.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.dao.CountryDAO
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CountryDaoDefinition : (Scope, DefinitionParameters) -> CountryDAO {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CountryDAO
            = scope.get<CoinAfriqueDB>().countryDAO()

    companion object {
        val instance = CountryDaoDefinition()
    }
}
