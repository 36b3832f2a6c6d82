package app.actions

import app.backup.BooleanCallback
import app.fragments.PremiumFragment

/**
 * The answer to a dialog about a target and its payload; kind picks the branch. Kind 13: the
 * premium sheet's "subscribed" notice was acknowledged, so the sheet closes.
 */
class IndexedAction(val target: Any, val payload: Any?, val kind: Int, flag: Boolean) : BooleanCallback {
    override fun onConfirm(confirmed: Boolean) {
        when (kind) {
            13 -> (target as PremiumFragment).dismiss()
        }
    }
}
