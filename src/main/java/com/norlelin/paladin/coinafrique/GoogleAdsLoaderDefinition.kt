/*
 * Constructs a GoogleAdsLoader with no dependencies, ignoring the Koin scope and parameters; the
 * companion keeps one shared definition object.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.ads.GoogleAdsLoader
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class GoogleAdsLoaderDefinition : Function2<Scope, DefinitionParameters, GoogleAdsLoader> {
  public override fun invoke(scope: Scope, params: DefinitionParameters): GoogleAdsLoader = GoogleAdsLoader()
  
  public companion object {
    public val instance: GoogleAdsLoaderDefinition = GoogleAdsLoaderDefinition()
  }
}
