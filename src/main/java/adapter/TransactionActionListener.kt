/*
 * Handles taps on a colour label shown in a bottom sheet, in one of two modes fixed at
 * construction. Mode 0 pairs the label with each entry of the activity view model's dateOptions
 * and saves the pairs in the background, or shows a message when there are none. Any other mode
 * opens an input sheet for that label. Both paths then close the hosting sheet, so host.owner must
 * be a Main2Activity and host.sheet a DialogFragment.
 */
package adapter

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.callbacks2.MainErrorHandler
import com.pelrerel.easyaccountskt.view.Main2Activity
import app.fragments.SingleInputFragment
import app.ledger.model.ColorLabel
import model.TransactionColor
import app.sync.ProductBuilder
import app.viewmodel.ReportFilterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel.SaveListJob
import com.google.android.material.snackbar.Snackbar

class TransactionActionListener(
    val host: ProductBuilder,
    val tag: ColorLabel,
    val mode: Int,
) : View.OnClickListener {

    /** For adapters that keep their listener untyped: the listener must be a ProductBuilder. */
    constructor(host: Any?, tag: ColorLabel, mode: Int) : this(host as ProductBuilder, tag, mode)

    override fun onClick(view: View) {

        when (mode) {

            0 -> {

                val ui = host
                val label = tag

                val activity =
                    ui.owner as Main2Activity

                val vm: ReportFilterViewModel =
                    activity.viewModel

                // An empty dateOptions saves nothing; only the message below is shown.
                if (vm.dateOptions.size > 0) {

                    val list = ArrayList<TransactionColor>()

                    for (id in vm.dateOptions) {

                        // Each entry becomes one TransactionColor with a null first field, the
                        // entry and the label id, so three entries give three objects. label.id!!
                        // throws before any job starts if the label has no id.
                        list.add(
                            TransactionColor(
                                null,
                                id,
                                label.id!!,
                            )
                        )
                    }

                    // The save runs on the IO dispatcher in the view model's scope, so dismissing
                    // the sheet below does not cancel it. The handler receives the job's outcome
                    // when it finishes.
                    vm.viewModelScope.launch(Dispatchers.IO, block = SaveListJob(vm, list))
                        .invokeOnCompletion(
                            MainErrorHandler(
                                activity,
                                3,
                            )
                        )

                } else {

                    Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        "Select transaction to color.",
                        0
                    ).show()
                }

                // Sheet dismiss
                (ui.sheet as DialogFragment).dismiss()
            }

            else -> {

                val ui = host
                val label = tag

                val activity =
                    ui.owner as Main2Activity

                // The label is set before show so that the new sheet has it when it is displayed.
                SingleInputFragment().apply {

                    this.colorLabel = label

                    show(
                        activity.supportFragmentManager,
                        "bottomSheet",
                    )
                }

                // Sheet dismiss
                (ui.sheet as DialogFragment).dismiss()
            }
        }
    }
}
