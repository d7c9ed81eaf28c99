/*
 * Factory that resolves AdsFragmentViewModel from the component's Koin root scope on every invoke,
 * forwarding the optional qualifier and parameters to the lookup.
 */
package com.norlelin.paladin.coinafrique.ads

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.rootScope

class AdsFragmentViewModelProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<AdsFragmentViewModel> {
    override fun invoke(): AdsFragmentViewModel {
        return callbacks.getKoin().rootScope.get(AdsFragmentViewModel::class, qualifier, parameters)
    }
}
