/*
 * Exposes the backupStatus boolean preference as LiveData, false when unset, listening for changes
 * only while it has an active observer.
 */
package app.backup

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

class BackupStatusLiveData(val preferences: SharedPreferences) :
    MutableLiveData<Boolean>() {
    val statusKey = "backupStatus"
    val defaultStatus = false

    private val preferenceListener = BackupStatusListener(this)

    override fun onActive() {
        // The value is reloaded on each activation because changes made while inactive are not
        // heard.
        value = preferences.getBoolean(statusKey, defaultStatus)
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }
}
