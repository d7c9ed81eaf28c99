/*
 * Resolves ImmoDAO for Koin by taking CoinAfriqueDB from the scope and returning its immoDAO(), so
 * the database definition must be resolvable for this one to work.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.dao.ImmoDAO
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ImmoDAOProvider : Function2<Scope, DefinitionParameters, ImmoDAO> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImmoDAO {
        return scope.get<CoinAfriqueDB>().immoDAO()
    }

    companion object {
        val immoDAOProvider = ImmoDAOProvider()
    }
}
