// An immutable-list helper under the short name R8 gave it: b = the empty list, k(n, items) = a
// list of the first n items.
package d5

object k_2 {
    @JvmField val b: List<Any?> = emptyList()

    @JvmStatic
    fun k(size: Int, items: Array<Any?>): List<Any?> = items.take(size)
}
