/*
 * Handles confirmations on the account screen. Kind 0 shows the account as not a favourite, and
 * kind 1 opens help. Any other kind, once confirmed, saves the transactions for the current date
 * options and reports them as deleted.
 */
package app.callbacks2

import android.content.Intent
import app.backup.AppHelper
import app.backup.BooleanCallback
import app.callbacks2.FavouriteMenuR as R
import com.pelrerel.easyaccountskt.view.HelpActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import com.google.android.material.snackbar.Snackbar

class TransactionSelectionCallback(val activity : Main2Activity, val kind : Int) : BooleanCallback {
    override fun onConfirm(confirmed: Boolean) {
        when(kind) {
            0 -> {
                // Reverses what AccountDeleteCallback sets for kind 0: both menu items and the
                // button return to the border icon with the add title.
                activity.optionsMenu?.findItem(R.id.favorite)?.setIcon(R.drawable.favorite_border)
                activity.optionsMenu?.findItem(R.id.c2_favorite)?.setIcon(R.drawable.favorite_border)
                activity.optionsMenu?.findItem(R.id.favorite)?.title = "Add To Favourite"
                activity.optionsMenu?.findItem(R.id.c2_favorite)?.title = "Add To Favourite"
                activity.binding.favoriteButton.setImageResource(R.drawable.favorite_border)
            }

            1 -> activity.startActivity(Intent(activity, HelpActivity::class.java))

            else -> {
                if(confirmed) {
                    AppHelper.logAnalyticsEvent("transactionDeleted")
                    activity.selectedTotal = 0.0
                    // saveAllTransactions returns a job, and MainErrorHandler with code 5 runs
                    // when it completes, whether normally or not. The snackbar below appears at
                    // once without waiting for the job.
                    activity.viewModel.saveAllTransactions(activity.viewModel.dateOptions).invokeOnCompletion(
                        MainErrorHandler(activity, 5))
                    Snackbar.make(activity.findViewById(android.R.id.content), "Transactions deleted successfully.",
                        Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }
}
