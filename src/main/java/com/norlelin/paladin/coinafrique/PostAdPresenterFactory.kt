/*
 * Builds the ad posting presenter for Koin. Unlike the other factories here, it needs a
 * caller-supplied view: the first definition parameter becomes the PostAdContract.View, and the
 * six remaining collaborators come from the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.LimitedCategoryRepoInt
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.postad.PostAdContract
import com.norlelin.paladin.coinafrique.postad.PostAdPresenter
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PostAdPresenterFactory private constructor() : (Scope, DefinitionParameters) -> PostAdPresenter {
    companion object {
        val instance = PostAdPresenterFactory()
    }

    override fun invoke(scope: Scope, definitionParams: DefinitionParameters): PostAdPresenter {
        // Callers must pass the view as the first parameter when requesting the presenter; if it
        // is absent or of another type, this extraction fails.
        val view = definitionParams.component1<PostAdContract.View>()
        return PostAdPresenter(scope.get<AdsRepositoryInt>(), scope.get<CategoriesRepositoryInt>(), scope.get<IAccountUtils>(), scope.get<INetworkUtils>(), scope.get<UsersRepositoryInt>(), scope.get<LimitedCategoryRepoInt>(), view)
    }
}
