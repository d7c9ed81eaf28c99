/*
 * Factory that looks up UsersRepositoryInt in the component's Koin root scope on every invoke,
 * passing on the optional qualifier and parameters. Whether repeated calls get one instance
 * depends on how the Koin module declares the repository.
 */
package com.norlelin.paladin.coinafrique.ads

import android.content.ComponentCallbacks

import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

internal class AdsActivityUsersRepositoryProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
        Function0<UsersRepositoryInt> {
    override fun invoke(): UsersRepositoryInt = callbacks.getKoin().rootScope.get(UsersRepositoryInt::class, qualifier, parameters)
}
