// Stands in for org.koin.android.viewmodel.ext.android.{viewModel, getViewModel} from the old
// support-library module koin-android-viewmodel, which does not fit AndroidX. The old API hangs them
// on LifecycleOwner; koin-androidx-viewmodel 2.1.6 hangs them on ViewModelStoreOwner, so these
// forward to it once the owner is seen as a ViewModelStoreOwner (AndroidX activities and fragments).
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModel as androidxGetViewModel

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(T::class, qualifier, parameters) }

inline fun <reified T : ViewModel> LifecycleOwner.getViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T = getViewModel(T::class, qualifier, parameters)

fun <T : ViewModel> LifecycleOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): T {
    val storeOwner = this as? ViewModelStoreOwner
        ?: error("Can't get a ViewModel for $this: it is not a ViewModelStoreOwner")
    return storeOwner.androidxGetViewModel(clazz, qualifier, parameters)
}
