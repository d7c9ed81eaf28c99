/*
 * Koin definition that returns the category DAO of the CoinAfriqueDB resolved from the same scope;
 * the parameters are ignored.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.dao.CategoryDAO
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CategoryDaoDefinition : (Scope, DefinitionParameters) -> CategoryDAO {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CategoryDAO
            = scope.get<CoinAfriqueDB>().categoryDAO()

    companion object {
        val instance = CategoryDaoDefinition()
    }
}
