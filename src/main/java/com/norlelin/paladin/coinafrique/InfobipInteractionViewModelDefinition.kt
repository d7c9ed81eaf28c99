/*
 * Koin definition for the view model nested in InfobipAuthActivity; it needs only the account
 * helper resolved from the scope.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Private constructor; the single instance in the companion is the one that gets passed around.
 */
internal class InfobipInteractionViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, InfobipAuthActivity.InfobipInteractionViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): InfobipAuthActivity.InfobipInteractionViewModel =
      InfobipAuthActivity.InfobipInteractionViewModel(
    scope.get<IAccountUtils>()
  )

  public companion object {
    public val instance: InfobipInteractionViewModelDefinition = InfobipInteractionViewModelDefinition()
  }
}
