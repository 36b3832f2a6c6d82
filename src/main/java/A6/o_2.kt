// Dispatchers.Main under the short name R8 gave it: a = Main.
package A6

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object o_2 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Main
}
