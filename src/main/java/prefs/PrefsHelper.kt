package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** The app's preferences are the default ones, which the settings screen writes. */
object PrefsHelper {
    @JvmStatic
    fun getPrefsName(context: Context): String = context.packageName + "_preferences"

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
