/*
 * Packages a deferred Koin lookup for CategoriesRepositoryInt: construction only stores the
 * component, qualifier and parameter factory, and the repository is fetched from the root scope
 * when invoked.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.content.ComponentCallbacks
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

class CategoriesRepositoryInjection(
    private val callbacks : ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?)
    : Function0<CategoriesRepositoryInt> {
    /**
     * Koin is reached through the ComponentCallbacks receiver.
     */
    override fun invoke(): CategoriesRepositoryInt =
        callbacks.getKoin().rootScope.get(CategoriesRepositoryInt::class, qualifier, parameters)
}
