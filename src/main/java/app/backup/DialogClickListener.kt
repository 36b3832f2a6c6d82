package app.backup

import dev.shreyaspatil.MaterialDialog.AbstractDialog
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface

/** Button listener of the prompts AppHelper builds: kind 0 = "Ok", 1 = positive, 2 = negative. */
class DialogClickListener(private val cb: BooleanCallback?, private val kind: Int) : AbstractDialog.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        cb?.onConfirm(kind != 2)
    }
}
