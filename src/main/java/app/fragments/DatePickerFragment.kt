package app.fragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerFragment() : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private var listener: EntryListener? = null
    @JvmField var requestTag : String = ""

    /** A picker that reports to [listener] instead of the host activity; [requestId] becomes the tag. */
    constructor(listener: EntryListener, requestId: Int) : this() {
        this.listener = listener
        requestTag = requestId.toString()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        // The picker opens on today's date.
        return DatePickerDialog(requireActivity(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

            // Without a listener of its own, the host must implement EntryListener, or attaching
            // throws ClassCastException.
            if (listener == null) listener = context as EntryListener
    }

    /**
     * month is zero-based (0 to 11), as in Calendar, and is passed on unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        listener?.onEntry(year, month, dayOfMonth, requestTag)
    }
}
