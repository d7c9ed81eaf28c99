/*
 * Resolves AdsDAO for Koin by taking CoinAfriqueDB from the scope and returning its adsDAO(), so
 * this definition needs a database definition that the scope can reach.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.dao.AdsDAO
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AdsDAOProvider : Function2<Scope, DefinitionParameters, AdsDAO> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdsDAO {
        return scope.get<CoinAfriqueDB>().adsDAO()
    }

    companion object {
        val adsDAOProvider = AdsDAOProvider()
    }
}
