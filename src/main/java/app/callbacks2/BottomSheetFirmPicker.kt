/*
 * On click, opens a bottom sheet from the dashboard: kind 0 shows ManageFirmFragment and any other
 * kind shows AccountsBottomSheetFragment.
 */
package app.callbacks2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.pelrerel.easyaccountskt.view.DashboardActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.fragments.AccountsBottomSheetFragment
import app.fragments.ManageFirmFragment

internal class BottomSheetFirmPicker(
    val activity: DashboardActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val supportFragmentManager: FragmentManager = activity.supportFragmentManager
        // A new fragment is built on every click. Both kinds use the tag bottomSheet and get the
        // same fixed param1 and param2 arguments.
        val bottomSheetFragment: BottomSheetDialogFragment = if (this.kind == 0) {
            ManageFirmFragment()
        } else {
            AccountsBottomSheetFragment()
        }
        val args = Bundle()
        args.putString("param1", "test")
        args.putString("param2", "2")
        bottomSheetFragment.arguments = args
        bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
    }
}
