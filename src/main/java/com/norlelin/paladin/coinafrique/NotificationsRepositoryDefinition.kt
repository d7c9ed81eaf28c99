/*
 * Builds the NotificationsRepositoryInt binding as a NotificationsRepositoryImpl made from the
 * IAccountUtils and NotificationTransactionsInt found in the Koin scope; params is unused.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.NotificationTransactionsInt
import com.norlelin.paladin.coinafrique.data.NotificationsRepositoryImpl
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class NotificationsRepositoryDefinition : Function2<Scope, DefinitionParameters,
    NotificationsRepositoryInt> {
  /**
   * Callers receive only the interface type, so the concrete class can change without touching
   * them.
   */
  public override fun invoke(scope: Scope, params: DefinitionParameters): NotificationsRepositoryInt =
      NotificationsRepositoryImpl(scope.get<IAccountUtils>(), scope.get<NotificationTransactionsInt>())
  
  public companion object {
    public val instance: NotificationsRepositoryDefinition = NotificationsRepositoryDefinition()
  }
}
