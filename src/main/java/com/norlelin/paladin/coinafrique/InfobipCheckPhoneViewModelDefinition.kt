/*
 * Koin definition that pairs the InfoBip repository with a CoroutineDispatcher from the scope to
 * build InfobipCheckPhoneViewModel.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipCheckPhoneViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class InfobipCheckPhoneViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, InfobipCheckPhoneViewModel> {
  /**
   * The dispatcher is resolved by type alone, with no qualifier, so the view model gets whichever
   * CoroutineDispatcher the scope binds without a name.
   */
  override operator fun invoke(scope: Scope, it: DefinitionParameters): InfobipCheckPhoneViewModel =
      InfobipCheckPhoneViewModel(
    scope.get<InfoBipRepositoryInt>(),
    scope.get<CoroutineDispatcher>()
  )

  public companion object {
    public val instance: InfobipCheckPhoneViewModelDefinition = InfobipCheckPhoneViewModelDefinition()
  }
}
