package app.collect

/** Immutable lists: fromArray(n, items) holds the first n items. */
object FrozenList {
    @JvmStatic
    fun fromArray(size: Int, items: Array<Any>): List<Any> = items.take(size)
}
