/*
 * Handles confirmations and search queries for the account screen. Kinds 0 and 1 both open the
 * help screen, and any other kind shows the favourite state. Each query change refilters the
 * transaction list through its adapter.
 */
package app.callbacks2

import android.content.Intent
import android.widget.Toast
import app.backup.AppHelper
import app.backup.BooleanCallback
import adapter.ListTransactionAdapter
import app.callbacks2.FavouriteMenuR as R
import com.pelrerel.easyaccountskt.view.HelpActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import search.SearchListener

class MenuActionCallback(val activity : Main2Activity, val kind : Int) : BooleanCallback, SearchListener {

    override fun onConfirm(confirmed: Boolean) {
        when(kind) {
            0 -> activity.startActivity(Intent(activity, HelpActivity::class.java))
            1 -> activity.startActivity(Intent(activity, HelpActivity::class.java))

            else -> {
                // No kind in this method checks the confirmed flag.
                activity.optionsMenu?.findItem(R.id.favorite)?.setIcon(R.drawable.favorite)
                activity.optionsMenu?.findItem(R.id.c2_favorite)?.setIcon(R.drawable.favorite)
                activity.optionsMenu?.findItem(R.id.favorite)?.title = "Remove Favourite"
                activity.optionsMenu?.findItem(R.id.c2_favorite)?.title = "Remove Favourite"
            }
        }
    }

    override fun onQueryChanged(query: String?) {
        AppHelper.hideKeyboard(activity)
        val q = if(query != null) query.trim() else null
        // Trimming first means a blank query such as three spaces becomes empty, which clears the
        // filter instead of searching for spaces.
        if(q.isNullOrEmpty()) {
            (activity.binding.itemList.adapter as ListTransactionAdapter).searchQuery = ""
            (activity.binding.itemList.adapter as ListTransactionAdapter).filter()
            return
        }

        // The toast shows the query as typed, while the adapter receives the trimmed text.
        Toast.makeText(activity, query, Toast.LENGTH_SHORT).show()
        (activity.binding.itemList.adapter as ListTransactionAdapter).searchQuery = q
        (activity.binding.itemList.adapter as ListTransactionAdapter).filter()
    }
}
