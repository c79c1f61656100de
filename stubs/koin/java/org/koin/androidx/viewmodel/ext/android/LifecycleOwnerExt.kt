// Stand-in for Koin 1.0's ViewModel extensions (koin-androidx-viewmodel): written from this project's callers.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(
    key: String? = null,
    name: String? = null,
    noinline parameters: () -> ParameterList = emptyParameterDefinition()
): Lazy<T> = viewModelByClass(T::class, key, name, null, parameters)

fun <T : ViewModel> LifecycleOwner.viewModelByClass(
    clazz: KClass<T>,
    key: String? = null,
    name: String? = null,
    from: (() -> ViewModelStoreOwner)? = null,
    parameters: () -> ParameterList = emptyParameterDefinition()
): Lazy<T> = lazy {
    val owner = (from?.invoke() ?: this) as ViewModelStoreOwner
    val factory = object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V = modelClass.cast(
            StandAloneContext.getKoinContext().instanceRegistry
                .resolve(InstanceRequest(name ?: "", clazz, null, parameters))
        )!!
    }
    // With no key, the model is stored under the class name, whereas the library's get(Class) uses
    // ViewModelProvider's default key.
    ViewModelProvider(owner, factory).get(key ?: clazz.java.name, clazz.java)
}
