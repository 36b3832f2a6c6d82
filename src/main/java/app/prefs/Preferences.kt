package app.prefs

// Read side of the preference map; MutablePreferences is the writable one.
abstract class Preferences {
    abstract operator fun get(key: PreferencesKey): Any?
}
