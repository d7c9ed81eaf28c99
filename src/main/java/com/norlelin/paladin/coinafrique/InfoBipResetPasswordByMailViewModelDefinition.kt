/*
 * Creates InfoBipResetPasswordByMailViewModel for Koin. Unlike the other InfoBip view models here,
 * it gets the API service directly rather than InfoBipRepositoryInt, taking the
 * withoutBroadcast-qualified CoinAfriqueAPIServiceV2 together with the network helper.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfoBipResetPasswordByMailViewModel
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class InfoBipResetPasswordByMailViewModelDefinition : Function2<Scope, DefinitionParameters, InfoBipResetPasswordByMailViewModel> {
  override fun invoke(
    viewModel: Scope,
    definitionParameters: DefinitionParameters,
  ): InfoBipResetPasswordByMailViewModel = InfoBipResetPasswordByMailViewModel(
    viewModel.get<CoinAfriqueAPIServiceV2>(named("withoutBroadcast")),
    viewModel.get<INetworkUtils>(),
  )

  companion object {
    // Static field for Java access; the public constructor still allows other instances to be
    // made.
    @JvmField
    val instance: InfoBipResetPasswordByMailViewModelDefinition = InfoBipResetPasswordByMailViewModelDefinition()
  }
}
