/*
 * Supplies the connectivity interceptor, binding the ConnectivityInterceptor interface to a
 * ConnectivityInterceptorImpl built around the Android Application.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.interceptors.ConnectivityInterceptor
import com.norlelin.paladin.coinafrique.data.interceptors.ConnectivityInterceptorImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConnectivityInterceptorDefinition: Function2<Scope, DefinitionParameters, ConnectivityInterceptor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConnectivityInterceptor {
        // androidApplication() reads the Application registered with Koin at startup and throws if
        // none was provided, so the Android context must be set first.
        return ConnectivityInterceptorImpl(
            scope.androidApplication()
        )
    }
}
