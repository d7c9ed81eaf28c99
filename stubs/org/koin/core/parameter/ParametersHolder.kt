// Stands in for Koin 3's org.koin.core.parameter.ParametersHolder. The build uses Koin 2.1.6, where
// the same role is played by DefinitionParameters, and 13 files still import the Koin 3 name.
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
