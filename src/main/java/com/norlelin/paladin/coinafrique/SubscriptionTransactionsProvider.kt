/*
 * Builds SubscriptionTransactionsImpl for Koin from the AppExecutors and UserDAO resolved in the
 * scope, and returns it as SubscriptionTransactionsInt.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.SubscriptionTransactionsImpl
import com.norlelin.paladin.coinafrique.data.SubscriptionTransactionsInt
import com.norlelin.paladin.coinafrique.data.dao.UserDAO
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SubscriptionTransactionsProvider : Function2<Scope, DefinitionParameters, SubscriptionTransactionsInt> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubscriptionTransactionsInt {
        // Here the executors come before the DAO, the reverse of the country and notification
        // providers, so the argument order must follow this constructor; the parameters are
        // unused.
        return SubscriptionTransactionsImpl(scope.get<AppExecutors>(), scope.get<UserDAO>())
    }

    companion object {
        val subscriptionTransactionsProvider = SubscriptionTransactionsProvider()
    }
}
