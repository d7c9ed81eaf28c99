/*
 * Koin definition that creates InfobipSigninViewModel from the scope's InfoBip repository and
 * unqualified CoroutineDispatcher, ignoring the parameters.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipSigninViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class InfobipSigninViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, InfobipSigninViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): InfobipSigninViewModel =
      InfobipSigninViewModel(
    scope.get<InfoBipRepositoryInt>(),
    scope.get<CoroutineDispatcher>()
  )

  /**
   * This is the only instance, since the constructor is private; it holds no state, so one object
   * serves every resolution.
   */
  public companion object {
    public val instance: InfobipSigninViewModelDefinition = InfobipSigninViewModelDefinition()
  }
}
