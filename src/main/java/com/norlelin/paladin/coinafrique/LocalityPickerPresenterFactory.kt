/*
 * Supplies Koin with a locality-picker presenter built from one scope-resolved dependency and the
 * view given as the first definition parameter.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.shared.localitypicker.LocalityPickerContract
import com.norlelin.paladin.coinafrique.shared.localitypicker.LocalityPickerPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*Presenter Factories*/

internal class LocalityPickerPresenterFactory : Function2<Scope, DefinitionParameters, LocalityPickerContract.Interactions> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : LocalityPickerContract.Interactions {
        // component1 reads the first element of the parameters, so the caller has to pass the view
        // before any other parameter.
        parameters.component1<LocalityPickerContract.View>().let { view ->
            return LocalityPickerPresenter(scope.get(), view)
        }
    }

    companion object {
        val instance = LocalityPickerPresenterFactory()
    }
}
