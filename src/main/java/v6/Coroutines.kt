// kotlinx.coroutines under the short names R8 gave it.
package v6

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** BuildersKt and CoroutineScopeKt: r = launch (block: a suspend (CoroutineScope) function), b = CoroutineScope(context). */
object B_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun r(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaultsMask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** Dispatchers: a = Default, b = IO. */
object J_2 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Default
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}
