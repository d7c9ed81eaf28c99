/*
 * Builds the favorites presenter for Koin. The view is read from the first definition parameter
 * and placed first in the constructor, followed by six scope lookups, each typed by the
 * constructor signature.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.favorites.FavoritesContract
import com.norlelin.paladin.coinafrique.favorites.FavoritesContractPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FavoritesPresenterFactory : Function2<Scope, DefinitionParameters, FavoritesContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : FavoritesContract.Presenter {
        parameters.component1<FavoritesContract.View>().let { view ->
            return FavoritesContractPresenter(view, scope.get(), scope.get(), scope.get(),
                scope.get(), scope.get(), scope.get())
        }
    }

    companion object {
        val instance = FavoritesPresenterFactory()
    }
}
