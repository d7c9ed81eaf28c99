/*
 * Builds NotificationTransactionsImpl for Koin from the NotificationDAO and AppExecutors found in
 * the scope, and exposes it as NotificationTransactionsInt.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.NotificationTransactionsImpl
import com.norlelin.paladin.coinafrique.data.NotificationTransactionsInt
import com.norlelin.paladin.coinafrique.data.dao.NotificationDAO
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class NotificationTransactionsProvider : Function2<Scope, DefinitionParameters, NotificationTransactionsInt> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NotificationTransactionsInt {
        // Both dependencies come from the scope, while the definition parameters are ignored; the
        // DAO must precede the executors to match the constructor.
        return NotificationTransactionsImpl(scope.get<NotificationDAO>(), scope.get<AppExecutors>())
    }

    companion object {
        val notificationTransactionsProvider = NotificationTransactionsProvider()
    }
}
