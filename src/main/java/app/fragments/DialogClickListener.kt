/*
 * Dialog button listener: code 0 passes the dialog's style to callback.onProgress and then
 * dismisses; any other code only dismisses.
 */
package app.fragments

import android.view.View

class DialogClickListener(private val dialog: MsgDialogFragment, private val code: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (code != 0) {
            // fails if the callback was never set
            dialog.callback
            dialog.dismiss()
        } else {
            dialog.callback.onProgress(dialog.style)
            dialog.dismiss()
        }
    }
}
