// DialogFragment under the short names R8 gave it: C = the dialog, i = dismiss.
package androidx.fragment.app

import android.app.Dialog

open class s : DialogFragment() {
    val C: Dialog? get() = dialog

    fun i(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
