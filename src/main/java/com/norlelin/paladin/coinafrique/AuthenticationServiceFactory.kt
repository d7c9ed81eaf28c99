/*
 * Builds an authentication service for Koin. The view comes from the first definition parameter,
 * and the seven other constructor arguments are resolved from the scope by type.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.authentication.AuthenticationContract
import com.norlelin.paladin.coinafrique.authentication.AuthenticationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class AuthenticationServiceFactory : Function2<Scope, DefinitionParameters, AuthenticationService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : AuthenticationService {
        parameters.component1<AuthenticationContract.View>().let { view ->
            return AuthenticationService(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(named("withBroadcast")), scope.get(), view)
        }
    }

    companion object {
        val instance = AuthenticationServiceFactory()
    }
}
