/*
 * Copies the stored boolean into the owning LiveData whenever the preference under its status key
 * changes, and ignores every other key.
 */
package app.backup

import android.content.SharedPreferences

class BackupStatusListener(private val owner: BackupStatusLiveData) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == owner.statusKey) {
            owner.value = owner.preferences.getBoolean(key, owner.defaultStatus)
        }
    }
}
