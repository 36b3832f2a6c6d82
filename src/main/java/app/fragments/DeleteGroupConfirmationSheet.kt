package app.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Yes/Cancel prompt built from the "title", "confirmationMessage" and "tagForId" arguments; the
 * answer goes to the host's ToggleListener with tagForId as key.
 */
class DeleteGroupConfirmationSheet : DialogFragment() {
    var listener: ToggleListener? = null
    var key: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host activity must implement ToggleListener, or this cast throws.
        listener = requireActivity() as ToggleListener
        val args = requireArguments()
        key = args.getString("tagForId")
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("confirmationMessage"))
            .setPositiveButton("Yes", DialogButtonListener(this, 0))
            .setNegativeButton("Cancel", DialogButtonListener(this, 1))
            .create()
    }
}
