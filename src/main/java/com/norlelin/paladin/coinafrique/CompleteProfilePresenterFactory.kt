/*
 * Creates a complete-profile presenter as a Koin definition. Callers must pass the view as the
 * first definition parameter, and the six remaining constructor arguments are fetched from the
 * scope by their parameter types.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit.CompleteProfileContract
import com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit.CompleteProfilePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CompleteProfilePresenterFactory: Function2<Scope, DefinitionParameters, CompleteProfilePresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CompleteProfilePresenter {
        parameters.component1<CompleteProfileContract.View>().let { view ->
            return CompleteProfilePresenter(
                view, scope.get(), scope.get(), scope.get(), scope.get(),
                scope.get(), scope.get()
            )
        }
    }

    companion object {
        /**
         * Shared factory instance; it has no fields, so one object can serve every resolution.
         */
        val instance = CompleteProfilePresenterFactory()
    }
}
