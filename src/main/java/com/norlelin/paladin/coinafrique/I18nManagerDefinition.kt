/*
 * Creates I18nManagerImpl from the Android Context that Koin was started with. androidContext
 * throws if no Android context was registered.
 */
package com.norlelin.paladin.coinafrique

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class I18nManagerDefinition private constructor(): Function2<Scope, DefinitionParameters, I18nManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): I18nManager {
        return I18nManagerImpl(
                scope.androidContext()
        )
    }

    companion object {
        val instance = I18nManagerDefinition()
    }
}
