/*
 * Holds preference values in insertion order and blocks writes once its frozen flag is set;
 * ActivityCallbacks.updateData sets that flag on the result of each transform. set checks
 * ensureMutable first, which throws IllegalStateException when frozen.
 */
package app.prefs

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

import java.util.Collections

class MutablePreferences(
    val map: LinkedHashMap<PreferencesKey, Any?>,
    frozen: Boolean
) : Preferences() {

    val frozen: AtomicBoolean = AtomicBoolean(frozen)

    constructor(frozen: Boolean) : this(
        map = LinkedHashMap(),
        frozen = frozen
    )

    override fun get(key: PreferencesKey): Any? = map[key]

    fun set(key: PreferencesKey, value: Any?) {
        ensureMutable()
        // A null value removes the key, and a Set is copied into an unmodifiable set so later
        // changes to the caller's set don't reach the map.
        if (value == null) {
            map.remove(key)
        } else if (value is Set<*>) map[key] = Collections.unmodifiableSet(value.toSet())
        else map[key] = value
    }

    fun ensureMutable() {
        check(!frozen.get()) { "Do mutate preferences once returned to DataStore." }
    }

    override fun equals(other: Any?): Boolean {
        // Only the maps are compared, so a frozen and an unfrozen instance with the same entries
        // are equal.
        if (other !is MutablePreferences) return false

        return map == other.map
    }

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String =
        map.entries.joinToString(prefix = "{\n", postfix = "\n}", separator = ",\n") {
            "  ${it.key.name} = ${it.value}"
        }
}
