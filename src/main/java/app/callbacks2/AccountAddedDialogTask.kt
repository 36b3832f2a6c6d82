/*
 * Builds and shows a dialog for the account activity, titled "New Account" with the message "New
 * Account Added", whose Ok button is tied to a DashboardRefreshListener wrapping a
 * MultiTargetListener on that same activity.
 */
package app.callbacks2

import app.backup.DashboardRefreshListener
import app.config.AdConfiguration
import app.database.AlertDialogBuilder
import app.dialog.DialogButton
import app.dialog.DialogTitle
import com.pelrerel.easyaccountskt.view.CreateAccountActivity

/**@param activity the context object*/
class AccountAddedDialogTask(val activity: CreateAccountActivity){

    fun run(){
        val dashboardProvider = MultiTargetListener(activity)
        val dialogBuilder = AlertDialogBuilder(activity)
        dialogBuilder.title = (DialogTitle("New Account", 1))
        dialogBuilder.message = (AdConfiguration("New Account Added"))
        // Each run call creates a new builder and new listeners, so nothing is shared between
        // dialogs.
        val dashboardPresenter = DashboardRefreshListener(dashboardProvider,0)
        dialogBuilder.positiveButton = (DialogButton("Ok", -111, dashboardPresenter))
        dialogBuilder.build().show()
    }
}
