/*
 * Builds CountryTransactionsImp for Koin from two scope lookups, the CountryDAO and the
 * AppExecutors, and returns it behind the CountryTransactionsInt interface.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CountryTransactionsImp
import com.norlelin.paladin.coinafrique.data.CountryTransactionsInt
import com.norlelin.paladin.coinafrique.data.dao.CountryDAO
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CountryTransactionsProvider : Function2<Scope, DefinitionParameters, CountryTransactionsInt> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CountryTransactionsInt {
        // Argument order matters: the DAO comes first and the executors second, matching the
        // constructor, and the definition parameters are ignored.
        return CountryTransactionsImp(scope.get<CountryDAO>(), scope.get<AppExecutors>())
    }

    companion object {
        val countryTransactionsProvider = CountryTransactionsProvider()
    }
}
