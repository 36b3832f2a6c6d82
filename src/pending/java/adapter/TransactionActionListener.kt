package adapter

import android.view.View
import androidx.lifecycle.Y_2
import app.callbacks2.MainErrorHandler
import com.pelrerel.easyaccountskt.view.Main2Activity
import fragments.Dismissable
import app.fragments.SingleInputFragment
import app.ledger.model.ColorLabel
import model.TransactionColor
import app.sync.ProductBuilder
import v6.B_2
import v6.J_2
import viewmodel.MainViewModel
import app.viewmodel.SaveListJob
import Q4.i_2

/**
 * Click handler for a label in the sheet: mode 0 applies the label to the selected transactions,
 * and any other mode opens the label for editing.
 */
class TransactionActionListener(
    val host: ProductBuilder,
    val tag: ColorLabel,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (mode) {

            0 -> {

                val ui = host
                val label = tag

                val activity =
                    ui.owner as Main2Activity

                val vm: MainViewModel =
                    activity.viewModel

                // With nothing selected no save runs, and a short message is shown instead.
                if (vm.dateOptions.size > 0) {

                    val list = ArrayList<TransactionColor>()

                    for (id in vm.dateOptions) {

                        // Builds one TransactionColor per selected id. label.id!! throws if the
                        // label has no id yet.
                        list.add(
                            TransactionColor(
                                null,
                                id,
                                label.id!!,
                            )
                        )
                    }

                    B_2.r(
                        Y_2.g(vm),
                        J_2.b,
                        SaveListJob(vm, list, null),
                        2,
                    )
                        .J(
                            MainErrorHandler(
                                activity,
                                3,
                            )
                        )

                } else {

                    // Feedback for an empty selection. The sheet is still dismissed afterwards.
                    i_2.f(
                        activity.findViewById(android.R.id.content),
                        "Select transaction to color.",
                        0
                    ).g()
                }

                // Sheet dismiss
                (ui.sheet as Dismissable).o()
            }

            else -> {

                val ui = host
                val label = tag

                val activity =
                    ui.owner as Main2Activity

                // Any mode other than 0 hands the label to a SingleInputFragment, shown under the
                // tag "bottomSheet".
                SingleInputFragment().apply {

                    this.colorLabel = label

                    n(
                        activity.supportFragmentManager,
                        "bottomSheet",
                    )
                }

                // Sheet dismiss
                (ui.sheet as Dismissable).o()
            }
        }
    }
}
