/*
 * Koin definition that builds InfoBipPasswordResetMethodsViewModel from the scope's InfoBip
 * repository and CoroutineDispatcher.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfoBipPasswordResetMethodsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class InfoBipPasswordResetMethodsViewModelDefinition : Function2<Scope, DefinitionParameters, InfoBipPasswordResetMethodsViewModel> {
  /**
   * The Scope parameter is named viewModel, and both lookups go through it; definitionParameters
   * is ignored.
   */
  override fun invoke(
    viewModel: Scope,
    definitionParameters: DefinitionParameters,
  ): InfoBipPasswordResetMethodsViewModel = InfoBipPasswordResetMethodsViewModel(
    viewModel.get<InfoBipRepositoryInt>(),
    viewModel.get<CoroutineDispatcher>(),
  )

  companion object {
    // JvmField exposes instance to Java callers as a plain static field on the outer class, with
    // no getter.
    @JvmField
    val instance: InfoBipPasswordResetMethodsViewModelDefinition = InfoBipPasswordResetMethodsViewModelDefinition()
  }
}
