// ViewModel and ViewModelProvider.Factory under the short names R8 gave them: a = create(Class),
// h = create(Class, CreationExtras), p = create(KClass, CreationExtras).
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias f0_2 = ViewModel

interface h0_2 : ViewModelProvider.Factory {
    fun a(modelClass: Class<*>): f0_2

    fun h(modelClass: Class<*>, extras: v0.c_2): f0_2

    fun p(modelClass: kotlin.jvm.internal.d_2, extras: v0.c_2): f0_2

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = a(modelClass) as T

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = h(modelClass, extras) as T
}
