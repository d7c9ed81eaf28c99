/*
 * Supplies the users repository on demand. Each invoke resolves it from the root scope of the Koin
 * instance reachable through the component callbacks, forwarding the stored qualifier and
 * parameter factory unchanged.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import android.content.ComponentCallbacks
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

internal class UsersRepositoryProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<UsersRepositoryInt> {
  override operator fun invoke(): UsersRepositoryInt = callbacks.getKoin().rootScope.get<UsersRepositoryInt>(qualifier = qualifier, parameters = parameters)
}
