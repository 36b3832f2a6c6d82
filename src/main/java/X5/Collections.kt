// kotlin.collections under the short names R8 gave it.
package X5

/** CollectionsKt: B and J = toList, v = distinct, C = sorted. */
object j {
    @JvmStatic fun <T> B(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> J(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic @Suppress("UNCHECKED_CAST") fun <T> J(items: Any): List<T> = (items as Iterable<T>).toList()
    @JvmStatic fun <T> v(items: Iterable<T>): List<T> = items.distinct()
    @JvmStatic fun <T : Comparable<T>> C(items: Iterable<T>): List<T> = items.sorted()
}

/** ArraysKt: D = toList. */
object i_2 {
    @JvmStatic fun <T> D(items: Array<out T>): List<T> = items.toList()
}
