/*
 * Koin definition that ignores its scope and parameters and constructs a plain
 * CoroutineContextProvider. Definitions such as CategoriesRepositoryDefinition fetch a
 * CoroutineContextProvider from the scope by type.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.coroutines.CoroutineContextProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CoroutineContextProviderDefinition : Function2<Scope, DefinitionParameters, CoroutineContextProvider> {
  public override fun invoke(scope: Scope, params: DefinitionParameters): CoroutineContextProvider = CoroutineContextProvider()
  
  public companion object {
    public val instance: CoroutineContextProviderDefinition = CoroutineContextProviderDefinition()
  }
}
