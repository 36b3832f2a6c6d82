// LiveData members and the lifecycle-ktx facade under the short names R8 gave them.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** MutableLiveData: k = postValue, j = setValue. LiveData: d = getValue. */
fun <T> MutableLiveData<T>.k(value: T) = postValue(value)
fun <T> MutableLiveData<T>.j(value: T) = setValue(value)
fun <T> LiveData<T>.d(): T? = value

/** Lifecycle-ktx: g = viewModelScope. */
object Y_2 {
    @JvmStatic fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
