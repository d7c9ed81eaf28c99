/*
 * Koin definition that returns the notification DAO of the CoinAfriqueDB resolved from the same
 * scope, ignoring the parameters.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.dao.NotificationDAO
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class NotificationDaoDefinition : (Scope, DefinitionParameters) -> NotificationDAO {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationDAO
            = scope.get<CoinAfriqueDB>().notificationDAO()

    companion object {
        val instance = NotificationDaoDefinition()
    }
}
