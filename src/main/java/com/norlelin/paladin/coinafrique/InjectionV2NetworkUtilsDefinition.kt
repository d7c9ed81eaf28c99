/*
 * Koin definition that provides the INetworkUtils interface as a NetworkUtilsCallback built from
 * the Android context.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.NetworkUtilsCallback
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class NetworkUtilsDefinition :
        (Scope, DefinitionParameters) -> INetworkUtils {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): INetworkUtils
            = NetworkUtilsCallback(
            scope.androidContext()
    )

    companion object {
        internal val instance = NetworkUtilsDefinition()
    }
}
