/*
 * Creates an UpdateContactViewModel whose only dependency is the UsersRepositoryInt resolved from
 * the Koin scope; the definition parameters are unused.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.profile.UpdateContactViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UpdateContactViewModelDefinition : Function2<Scope, DefinitionParameters, UpdateContactViewModel> {
  override fun invoke(
    viewModel: Scope,
    definitionParameters: DefinitionParameters,
  ): UpdateContactViewModel = UpdateContactViewModel(
    viewModel.get<UsersRepositoryInt>(),
  )

  companion object {
    // Exposes instance to Java as a static field instead of a getter on the companion.
    @JvmField
    val instance: UpdateContactViewModelDefinition = UpdateContactViewModelDefinition()
  }
}
