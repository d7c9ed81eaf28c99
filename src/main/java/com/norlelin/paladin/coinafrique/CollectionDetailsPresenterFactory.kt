/*
 * Creates a collection-details presenter from a Koin scope and a caller-supplied view, returned
 * typed as CollectionDetailsContract.UserInteractionList.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.collectiondetails.CollectionDetailsContract
import com.norlelin.paladin.coinafrique.collectiondetails.CollectionDetailsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CollectionDetailsPresenterFactory : Function2<Scope, DefinitionParameters, CollectionDetailsContract.UserInteractionList> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : CollectionDetailsContract.UserInteractionList {
        parameters.component1<CollectionDetailsContract.View>().let { view ->
            return CollectionDetailsPresenter(scope.get(), view, scope.get(), scope.get())
        }
    }

    companion object {
        val instance = CollectionDetailsPresenterFactory()
    }
}
