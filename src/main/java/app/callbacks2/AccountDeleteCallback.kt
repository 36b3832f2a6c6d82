/*
 * Acts on a yes/no result for the account screen, choosing the action by kind. Kind 0 shows the
 * account as a favourite. Any other kind, once confirmed, deletes the current account and moves to
 * the accounts list.
 */
package app.callbacks2

import android.content.Intent
import app.backup.AppHelper
import app.backup.BooleanCallback
import app.callbacks2.FavouriteMenuR as R
import com.pelrerel.easyaccountskt.view.AllAccountsActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import com.google.android.material.snackbar.Snackbar

class AccountDeleteCallback(val activity: Main2Activity, val kind : Int) : BooleanCallback {
    override fun onConfirm(confirmed: Boolean) {
        when(kind) {
            0 -> {
                // Kind 0 ignores the confirmed flag. When optionsMenu is null, both menu items are
                // skipped, but the favourite button is still updated.
                activity.optionsMenu?.findItem(R.id.favorite)?.setIcon(R.drawable.favorite)
                activity.optionsMenu?.findItem(R.id.c2_favorite)?.setIcon(R.drawable.favorite)
                activity.binding.favoriteButton.setImageResource(R.drawable.favorite)
                activity.optionsMenu?.findItem(R.id.favorite)?.title = "Remove Favourite"
                activity.optionsMenu?.findItem(R.id.c2_favorite)?.title = "Remove Favourite"
            }

            else -> {
                if(confirmed) {
                    AppHelper.logAnalyticsEvent("accountDeleted")
                    // The view model's page index is passed as the id of the account to delete.
                    activity.viewModel.deleteAccountById(activity.viewModel.pageIndex)
                    Snackbar.make(activity.findViewById(android.R.id.content), "Account deleted successfully.",
                        Snackbar.LENGTH_SHORT).show()
                    // The list screen is started before finish(), so the deleted account's screen
                    // is not left on the back stack to return to.
                    activity.startActivity(Intent(activity, AllAccountsActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
