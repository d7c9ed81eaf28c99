/*
 * Koin definition that returns the search-history DAO of the CoinAfriqueDB resolved from the same
 * scope, ignoring the parameters.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.dao.SearchHistoryDAO
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SearchHistoryDaoDefinition : (Scope, DefinitionParameters) -> SearchHistoryDAO {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchHistoryDAO
            = scope.get<CoinAfriqueDB>().searchHistoryDAO()

    companion object {
        val instance = SearchHistoryDaoDefinition()
    }
}
