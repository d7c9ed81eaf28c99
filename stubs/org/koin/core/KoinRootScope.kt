// Stand-in: Koin 3's `Koin.rootScope`, which the code calls, over the Koin 2.1.6 the build uses
// (where the root scope sits in the scope registry).
package org.koin.core

import org.koin.core.scope.Scope

val Koin.rootScope: Scope
    get() = _scopeRegistry.rootScope
