/*
 * Builds CategoryTransactionsImpl for Koin, wiring it to the CategoryDAO resolved from the same
 * scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CategoryTransactionsImpl
import com.norlelin.paladin.coinafrique.data.CategoryTransactionsInt
import com.norlelin.paladin.coinafrique.data.dao.CategoryDAO
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CategoryTransactionsProvider : Function2<Scope, DefinitionParameters, CategoryTransactionsInt> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CategoryTransactionsInt {
        // The definition parameters are unused and the DAO is the only constructor argument, so a
        // missing CategoryDAO definition makes this lookup fail.
        return CategoryTransactionsImpl(scope.get<CategoryDAO>())
    }

    companion object {
        val categoryTransactionsProvider = CategoryTransactionsProvider()
    }
}
