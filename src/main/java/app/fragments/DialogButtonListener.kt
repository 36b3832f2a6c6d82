/*
 * Passes a dialog button press to the sheet's listener. Mode 0 dismisses first, then reports the
 * sheet's key with true; any other mode reports false, then dismisses. A null key throws at `!!`.
 */
package app.fragments

import android.content.DialogInterface

class DialogButtonListener(private val fragment: DeleteGroupConfirmationSheet, private val mode: Int): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(mode) {
            0-> {
                   dialog?.dismiss()
                    fragment.listener?.onToggle(fragment.key!!, true)
            }
            else -> {
                dialog?.apply {
                    fragment.listener?.onToggle(fragment.key!!, false)
                    dismiss()
                }
            }
        }
    }
}
