// Stands in for org.koin.android.viewmodel.ext.android.{sharedViewModel, getSharedViewModel} from
// the old support-library module koin-android-viewmodel, which does not fit AndroidX. The old API
// takes a `from` owner (the host activity by default) that koin-androidx-viewmodel 2.1.6 lacks, so
// these resolve against that owner through the 2.1.6 Koin.getViewModel.
package org.koin.android.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.koin.getViewModel as koinGetViewModel

inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    qualifier: Qualifier? = null,
    noinline from: () -> ViewModelStoreOwner = { requireActivity() },
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel(T::class, qualifier, from, parameters) }

inline fun <reified T : ViewModel> Fragment.getSharedViewModel(
    qualifier: Qualifier? = null,
    noinline from: () -> ViewModelStoreOwner = { requireActivity() },
    noinline parameters: ParametersDefinition? = null
): T = getSharedViewModel(T::class, qualifier, from, parameters)

@PublishedApi
internal fun <T : ViewModel> Fragment.getSharedViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    from: () -> ViewModelStoreOwner = { requireActivity() },
    parameters: ParametersDefinition? = null
): T = getKoin().koinGetViewModel(from(), clazz, qualifier, parameters)
