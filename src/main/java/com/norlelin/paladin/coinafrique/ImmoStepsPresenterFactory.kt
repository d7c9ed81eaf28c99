/*
 * Creates the immo-steps presenter, typed as ImmoStepsContract.Interactions. It is built from one
 * dependency resolved out of the Koin scope and the view passed as the first definition parameter.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.postad.immosteps.ImmoStepsContract
import com.norlelin.paladin.coinafrique.postad.immosteps.ImmoStepsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ImmoStepsPresenterFactory : Function2<Scope, DefinitionParameters, ImmoStepsContract.Interactions> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : ImmoStepsContract.Interactions {
        parameters.component1<ImmoStepsContract.View>().let { view ->
            return ImmoStepsPresenter(scope.get(), view)
        }
    }

    companion object {
        val instance = ImmoStepsPresenterFactory()
    }
}
