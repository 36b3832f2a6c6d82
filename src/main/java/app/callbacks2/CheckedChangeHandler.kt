package app.callbacks2

import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.pelrerel.easyaccountskt.view.CreateAccountActivity

/**
 * kind 0 expects a CreateAccountActivity target, any other kind a Chip; a mismatch throws
 * ClassCastException.
 */
class CheckedChangeHandler(val target: KeyEvent.Callback, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as CreateAccountActivity
                if (isChecked) {
                    activity.binding.groupSpinner.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the spinner's space in the layout while hiding it.
                    activity.binding.groupSpinner.visibility = View.INVISIBLE
                    val viewModel = activity.viewModel
                    val liveData = viewModel.groupData
                    if (liveData != null) {
                        // Drop every observer this activity registered on the live data
                        /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
                        androidx.lifecycle.H_2.a("removeObservers")
                        val iterator: MutableIterator<Map.Entry<androidx.lifecycle.N_2, androidx.lifecycle.G_2>> =
                            liveData.b.iterator()
                        while (iterator.hasNext()) {
                            val entry =
                                iterator.next() as Map.Entry<androidx.lifecycle.N_2, androidx.lifecycle.G_2>
                            if (entry.value.d(activity)) {
                                liveData.i(entry.key)
                            }
                        }
                        */
                        liveData.removeObservers(activity)
                    }
                    // Cleared even when groupData is null, so no group is carried into the mapping
                    // step.
                    viewModel.selectedGroupId = null
                }
            }
            /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
            else -> {
                // The chip's internal listener runs before the user listener, and both get the
                // same arguments.
                val chip = target as Chip
                val internalListener = chip.A
                if (internalListener != null) {
                    val holder = internalListener as y1.d_2
                    val group = holder.b as G4.a_2
                    val check =
                        if (isChecked) group.a(chip) else group.e(chip, group.b)
                    // group.d runs only when a(chip) or e(chip, group.b) returns true.
                    if (check) group.d()
                }
                val userListener = chip.z
                userListener?.onCheckedChanged(buttonView, isChecked)
            }
            */
        }
    }
}
