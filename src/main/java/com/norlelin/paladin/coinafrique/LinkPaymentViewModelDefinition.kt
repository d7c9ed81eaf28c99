/*
 * Creates a LinkPaymentViewModel from the Koin scope by resolving IAccountUtils,
 * UsersRepositoryInt and LinkPaymentInt in the order the constructor takes them; the definition
 * parameters are not read.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.boost.repo.LinkPaymentInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.linkpayment.LinkPaymentViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only the companion instance exists, because the constructor is private and the class keeps no
 * state.
 */
internal class LinkPaymentViewModelDefinition private constructor() : Function2<Scope, DefinitionParameters, LinkPaymentViewModel> {
  override operator fun invoke(scope: Scope, it: DefinitionParameters): LinkPaymentViewModel =
      LinkPaymentViewModel(
    scope.get<IAccountUtils>(),
    scope.get<UsersRepositoryInt>(),
    scope.get<LinkPaymentInt>()
  )

  public companion object {
    public val instance: LinkPaymentViewModelDefinition = LinkPaymentViewModelDefinition()
  }
}
