/*
 * Builds the profile-list presenter for Koin by combining two caller-supplied values with three
 * dependencies looked up in the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository
import com.norlelin.paladin.coinafrique.profile.ProfileListContract
import com.norlelin.paladin.coinafrique.profile.ProfileListPresenter
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ProfileListPresenterProvider : Function2<Scope, DefinitionParameters, ProfileListContract.Presenter> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ProfileListContract.Presenter {
        // Destructuring takes the first two definition parameters in order, so callers must pass
        // the seller id before the view; a missing value or wrong type fails here at runtime.
        val (sellerId: String, view: ProfileListContract.View) = parameters
        // Constructor order is account utils, seller id, view, ads repository, then bookmark
        // repository, so the caller values sit between scope lookups.
        return ProfileListPresenter(
            scope.get<IAccountUtils>(),
            sellerId,
            view,
            scope.get<AdsRepositoryInt>(),
            scope.get<BookmarkRepository>()
        )
    }

    companion object {
        val profileListPresenterProvider = ProfileListPresenterProvider()
    }
}
