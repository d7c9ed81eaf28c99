/*
 * Builds the UsersRepositoryInt binding as a UsersRepositoryImpl. It receives both API service
 * bindings, "withoutBroadcast" and "withBroadcast", together with the network and account
 * utilities, the user transactions and the user DAO, all resolved from the Koin scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.UserTransactionsInt
import com.norlelin.paladin.coinafrique.data.UsersRepositoryImpl
import com.norlelin.paladin.coinafrique.data.dao.UserDAO
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class UsersRepositoryDefinition : Function2<Scope, DefinitionParameters,
    UsersRepositoryInt> {
  public override fun invoke(scope: Scope, params: DefinitionParameters): UsersRepositoryInt {
    // Touches the companion object before the dependencies are resolved
    UsersRepositoryImpl.Companion
    // The two API service arguments come first and differ only by qualifier, so their order must
    // match the constructor's; params is not read.
    return UsersRepositoryImpl(scope.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast")), scope.get<CoinAfriqueAPIServiceV2>(
        named("withBroadcast")), scope.get<INetworkUtils>(), scope.get<IAccountUtils>(), scope.get<UserTransactionsInt>(), scope.get<UserDAO>())
  }
  
  public companion object {
    public val instance: UsersRepositoryDefinition = UsersRepositoryDefinition()
  }
}
