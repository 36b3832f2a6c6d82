/*
 * Adapts a function into a LiveData observer that hands each changed value to it; equality and
 * hash code come from the function, so two wrappers of one function count as one observer.
 */
package app.callbacks2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function and compares equal by that function
class FunctionObserver(private val function: (Any?) -> Any?, private val kind: Int = 0) :
    Observer<Any?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            // Any observer that is also a FunctionAdapter qualifies, not just this class.
            return if (other is Observer<*> && other is FunctionAdapter)
                function == other.getFunctionDelegate()
            else false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
