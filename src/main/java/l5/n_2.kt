// Gson's ObjectConstructor under the short name R8 gave it: t = construct.
package l5

import com.google.gson.internal.ObjectConstructor

interface n_2 : ObjectConstructor<Any> {
    fun t(): Any

    override fun construct(): Any = t()
}
