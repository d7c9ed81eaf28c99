/*
 * Hands Koin the FirebaseAnalyticsTracker returned by its own getInstance method instead of
 * constructing one, so the container hands out whatever object that method gives back.
 */
package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FirebaseAnalyticsTrackerDefinition private constructor(): Function2<Scope, DefinitionParameters, FirebaseAnalyticsTracker> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirebaseAnalyticsTracker {
        return FirebaseAnalyticsTracker.getInstance()
    }

    companion object {
        val instance = FirebaseAnalyticsTrackerDefinition()
    }
}
