/*
 * Supplies LimitedCategoryDAO to Koin by looking up CoinAfriqueDB in the scope and returning its
 * limitedCategoryDAO(); the definition parameters are not read.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.dao.LimitedCategoryDAO
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class LimitedCategoryDAOProvider : Function2<Scope, DefinitionParameters, LimitedCategoryDAO> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LimitedCategoryDAO {
        return scope.get<CoinAfriqueDB>().limitedCategoryDAO()
    }


    companion object {
        /**
         * Stateless instance kept by the companion object so the same function object can be
         * reused.
         */
        val limitedCategoryDAOProvider = LimitedCategoryDAOProvider()
    }
}
