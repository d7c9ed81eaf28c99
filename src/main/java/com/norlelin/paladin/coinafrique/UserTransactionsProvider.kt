/*
 * Builds UserTransactionsImpl for Koin from three scope lookups (the AppExecutors, the UserDAO and
 * the account utilities) and returns it as UserTransactionsInt.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.UserTransactionsImpl
import com.norlelin.paladin.coinafrique.data.UserTransactionsInt
import com.norlelin.paladin.coinafrique.data.dao.UserDAO
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UserTransactionsProvider : Function2<Scope, DefinitionParameters, UserTransactionsInt> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserTransactionsInt {
        // Needs the same UserDAO type as the subscription provider and likewise ignores the
        // definition parameters; arguments go executors, DAO, then account utils, matching the
        // constructor.
        return UserTransactionsImpl(scope.get<AppExecutors>(), scope.get<UserDAO>(), scope.get<IAccountUtils>())
    }

    companion object {
        val userTransactionsProvider = UserTransactionsProvider()
    }
}
