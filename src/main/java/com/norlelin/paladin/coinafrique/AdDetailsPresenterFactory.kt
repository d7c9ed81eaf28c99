/*
 * Builds an ad-details presenter as a Koin definition. The view is read from the first definition
 * parameter, and the four other constructor arguments are resolved from the scope by their
 * declared parameter types.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.addetail.AdDetailsContract
import com.norlelin.paladin.coinafrique.addetail.AdDetailsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AdDetailsPresenterFactory : Function2<Scope, DefinitionParameters, AdDetailsContract.UserActionList> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : AdDetailsContract.UserActionList {
        parameters.component1<AdDetailsContract.View>().let { view ->
            return AdDetailsPresenter(scope.get(), scope.get(), scope.get(), scope.get(), view)
        }
    }

    companion object {
        /**
         * One shared factory object; it holds no state.
         */
        val instance = AdDetailsPresenterFactory()
    }
}
