/*
 * Each invoke resolves InfoBipRepositoryInt and CoroutineDispatcher from the Koin scope and hands
 * them to a new InfobipCodeValidationViewModel. The same pair is also given to the sign-in and
 * check-phone view models.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipCodeValidationViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds InfobipCodeValidationViewModel for Koin from invoke's scope and parameters arguments.
 */
internal class InfobipCodeValidationViewModelDefinition : Function2<Scope, DefinitionParameters, InfobipCodeValidationViewModel> {
  override fun invoke(
    viewModel: Scope,
    definitionParameters: DefinitionParameters,
  ): InfobipCodeValidationViewModel = InfobipCodeValidationViewModel(
    viewModel.get<InfoBipRepositoryInt>(),
    viewModel.get<CoroutineDispatcher>(),
  )

  companion object {
    // JvmField makes instance a static field that Java code can read without going through
    // Companion.
    @JvmField
    val instance: InfobipCodeValidationViewModelDefinition = InfobipCodeValidationViewModelDefinition()
  }
}
