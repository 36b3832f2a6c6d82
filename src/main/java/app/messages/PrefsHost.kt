// Names DispatchHandler's kind 0 (binding a preference screen to its list) uses.
package app.messages

import androidx.preference.PreferenceGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentBindingBase

/** A preference list screen: its preference holder and the list that shows the preferences. */
interface PrefsHost {
    val holder: PrefsHolder
    val view: RecyclerView
}

/** Holds the preference screen (group) to show. */
interface PrefsHolder {
    val group: Any?
}

/** The adapter that lists a preference group. */
typealias PreferenceListAdapter = androidx.preference.PreferenceGroupAdapter

/** PreferenceGroup: j = onAttached. */
internal fun PreferenceGroup.j() = onAttached()

/** The statement screen's Lottie loading animation. */
internal val ContentBindingBase.animationView get() = progressBar
