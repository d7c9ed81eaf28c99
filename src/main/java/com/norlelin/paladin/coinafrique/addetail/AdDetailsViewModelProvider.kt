/*
 * Wraps a Koin view model lookup as a function value, so an AdDetailsViewModel is fetched for the
 * stored lifecycle owner only when the provider is invoked.
 */
package com.norlelin.paladin.coinafrique.addetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AdDetailsViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {

    /**
     * Returns the result typed as the base ViewModel class.
     */
    override fun invoke(): ViewModel {
        return owner.getViewModel<AdDetailsViewModel>(AdDetailsViewModel::class, qualifier, parameters)
    }
}
