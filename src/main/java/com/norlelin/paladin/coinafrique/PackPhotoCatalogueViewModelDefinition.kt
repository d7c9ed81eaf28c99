/*
 * Builds a PackPhotoCatalogueViewModel from the PackPhotoRepository and IAccountUtils resolved in
 * the Koin scope; the definition parameters are not used.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoRepository
import com.norlelin.paladin.coinafrique.photopack.viewmodel.PackPhotoCatalogueViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PackPhotoCatalogueViewModelDefinition : Function2<Scope, DefinitionParameters, PackPhotoCatalogueViewModel> {
  /**
   * The Scope argument is named viewModel, and both lookups run against it.
   */
  override fun invoke(
    viewModel: Scope,
    definitionParameters: DefinitionParameters,
  ): PackPhotoCatalogueViewModel = PackPhotoCatalogueViewModel(
    viewModel.get<PackPhotoRepository>(),
    viewModel.get<IAccountUtils>(),
  )

  companion object {
    // JvmField exposes instance to Java callers as a plain static field.
    @JvmField
    val instance: PackPhotoCatalogueViewModelDefinition = PackPhotoCatalogueViewModelDefinition()
  }
}
