// Stands in for org.koin.android.viewmodel.dsl.viewModel from the old support-library module
// koin-android-viewmodel, which does not fit AndroidX. It forwards to the koin-androidx-viewmodel
// 2.1.6 declaration, so the definition is registered as a view model the same way.
package org.koin.android.viewmodel.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.dsl.viewModel as androidxViewModel

inline fun <reified T : ViewModel> Module.viewModel(
    qualifier: Qualifier? = null,
    override: Boolean = false,
    noinline definition: Definition<T>
): BeanDefinition<T> = androidxViewModel(qualifier, override, definition)
