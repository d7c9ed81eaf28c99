/*
 * Creates the update-user-profile presenter as a Koin definition and returns the concrete
 * presenter type. The view comes from the first definition parameter, and the seven other
 * arguments come from scope lookups by type.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.profile.updateprofile.UpdateUserProfileContract
import com.norlelin.paladin.coinafrique.profile.updateprofile.UpdateUserProfilePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UpdateUserProfilePresenterFactory : Function2<Scope, DefinitionParameters, UpdateUserProfilePresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : UpdateUserProfilePresenter {
        parameters.component1<UpdateUserProfileContract.View>().let { view ->
            return UpdateUserProfilePresenter(view, scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        }
    }

    companion object {
        val instance = UpdateUserProfilePresenterFactory()
    }
}
