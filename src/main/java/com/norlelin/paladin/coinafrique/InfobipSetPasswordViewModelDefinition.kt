/*
 * Builds InfobipSetPasswordViewModel for Koin from the InfoBip repository, a CoroutineDispatcher
 * and Android Resources.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipSetPasswordViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class InfobipSetPasswordViewModelDefinition : Function2<Scope, DefinitionParameters, InfobipSetPasswordViewModel> {
  /**
   * The Scope argument is named viewModel. androidContext() on it reads the Context registered
   * with Koin at start-up and throws if none was, and only that context's Resources reach the view
   * model.
   */
  override fun invoke(
    viewModel: Scope,
    definitionParameters: DefinitionParameters,
  ): InfobipSetPasswordViewModel = InfobipSetPasswordViewModel(
    viewModel.get<InfoBipRepositoryInt>(),
    viewModel.get<CoroutineDispatcher>(),
    viewModel.androidContext().resources,
  )

  companion object {
    @JvmField
    val instance: InfobipSetPasswordViewModelDefinition = InfobipSetPasswordViewModelDefinition()
  }
}
