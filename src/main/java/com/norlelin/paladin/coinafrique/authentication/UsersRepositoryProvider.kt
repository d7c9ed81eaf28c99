/*
 * Resolves the users repository from Koin's root scope each time it is invoked, using the stored
 * qualifier and optional parameters.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.content.ComponentCallbacks
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

class UsersRepositoryProvider(private val callbacks: ComponentCallbacks,
                              private val qualifier: Qualifier?,
                              private val parameters: (() -> ParametersHolder)?) : () -> UsersRepositoryInt {

    /**
     * Resolution goes through the root scope rather than a component scope, so the result follows
     * the root scope's definition of UsersRepositoryInt.
     */
    override fun invoke(): UsersRepositoryInt =
            callbacks.getKoin().rootScope.get(UsersRepositoryInt::class, qualifier, parameters)

}
