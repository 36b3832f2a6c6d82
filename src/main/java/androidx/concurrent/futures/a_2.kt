// R8's outline helper: a = ViewModelProvider.Factory's default create(KClass, CreationExtras),
// which creates the model from its Java class.
package androidx.concurrent.futures

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: ViewModelProvider.Factory, modelClass: kotlin.jvm.internal.d_2, extras: CreationExtras): ViewModel =
        factory.create(modelClass.jClass as Class<ViewModel>, extras)
}
