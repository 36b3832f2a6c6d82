/*
 * Keys compare, hash and print by name alone, so two instances with the same name find the same
 * map entry.
 */
package app.prefs

class PreferencesKey(val name: String) {
    override fun equals(other: Any?): Boolean {
        if (other is PreferencesKey) return name == other.name
        return false
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
