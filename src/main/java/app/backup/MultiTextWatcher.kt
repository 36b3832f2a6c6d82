/*
 * Routes each text change to one screen's behaviour, chosen by kind, by casting target to that
 * screen's type or, for kind 0, to a string callback. All real work happens in afterTextChanged,
 * which reads the finished text and then either filters a list held by the target, looks up a
 * matching item, or saves a setting. The watcher holds no state of its own and changes only the
 * target's adapter, view model fields or preferences. A target whose type does not match its kind
 * throws on the cast.
 */
package app.backup

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.SearchView
import app.ledger.SummaryDto
import app.callbacks2.updateItems
import app.ledger.model.InventoryItem
import app.fragments.CurrencyPickerFragment
import app.fragments.CustomerListFragment
import app.fragments.InterestCalculationParametersFragment
import com.pelrerel.easyaccountskt.view.AllAccountsActivity
import com.pelrerel.easyaccountskt.view.InventoryItemInOutActivity

// Shared text watcher; [kind] selects which screen's behaviour applies to [target].
class MultiTextWatcher(
    val target: Any,
    val kind: Int
) : TextWatcher {

    /**
     * Nothing is done before the change, so every kind sees only the final text.
     */
    override fun beforeTextChanged(it: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(it: Editable?) {
        when (kind) {
            0 -> (target as (String) -> Unit).invoke(it.toString())
            1 -> {  // AllAccountsActivity
                val activity = target as AllAccountsActivity
                // An empty or null query restores the full summary list. Nothing changes if the
                // summaries or the adapter are missing.
                if (it.isNullOrEmpty()) {
                    if (activity.viewModel.accountSummaries?.value != null) {
                        val adapter = activity.adapter
                        if (adapter != null) {
                            val summaries = activity.viewModel.accountSummaries?.value!!
                            adapter.items = summaries
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    val query = it.toString()
                    val filtered = ArrayList<SummaryDto>()
                    // The filter runs only when summaries exist and are non-empty. Otherwise the
                    // adapter keeps whatever it showed last.
                    if (activity.viewModel.accountSummaries?.value != null &&
                        activity.viewModel.accountSummaries?.value?.isNotEmpty() == true
                    ) {
                        val summaries = activity.viewModel.accountSummaries?.value!! as List<SummaryDto>
                        for (entry in summaries) {
                            // This is a case-insensitive substring match: the query "an" keeps
                            // "Anna" and "Dan" but drops "Bob".
                            if (entry.customerName.lowercase().contains(query.lowercase())) {
                                filtered.add(entry)
                            }
                        }
                        val adapter = activity.adapter
                        if (adapter != null) {
                            // The adapter gets a new filtered list, while the view model's full
                            // list stays untouched for later restores.
                            adapter.items = filtered
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            2 -> {  // InventoryItemInOutActivity
                if (it != null) {
                    val search = it.toString()
                    val activity = target as InventoryItemInOutActivity
                    val items = activity.viewModel.items?.value as List<InventoryItem>?
                    var selected: InventoryItem? = null
                    if (items != null) {
                        for (item in items) {
                            // This is exact, case-sensitive equality, so "Rice" does not select
                            // "rice". The first match wins.
                            if (item.name == search) {
                                selected = item
                                break
                            }
                        }
                    }
                    // If no item matches, or there are no items, the selection is reset to 0.
                    activity.selectedAccountId = selected?.id ?: 0
                }
            }
            3 -> {}
            4 -> {  // CustomerListFragment
                // The cast comes before the try, so a target of another type still throws here.
                val fragment = target as CustomerListFragment
                try {
                    // This restores the full list as kind 1 does, but the adapter lives in the
                    // view model. A missing adapter fails the !! and is swallowed by the catch,
                    // leaving the list as it was.
                    if (it.isNullOrEmpty()) {
                        if (fragment.viewModel.customers?.value != null) {
                            val adapter = fragment.viewModel.adapter!!
                            adapter.items = fragment.viewModel.customers?.value!!
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // Filter customers
                        CustomerListFragment.filterCustomers(fragment, it.toString())
                    }
                } catch (e: Exception) {
                    // Ignored
                }
            }
            5 -> {  // InterestCalculationParametersFragment
                // Null or empty text leaves the stored rate unchanged.
                if (it != null && it.toString().isNotEmpty()) {
                    val fragment = target as InterestCalculationParametersFragment
                    // "7.5" gives 7.5f. Text that is not a number, such as "abc", gives null, and
                    // nothing is saved.
                    val rate = it.toString().toFloatOrNull()
                    if (rate != null) {
                        val editor = fragment.sharedPreferences.edit()
                        editor.putFloat("rateOfInterest", rate)
                        // Each keystroke that forms a number overwrites the saved rate, so typing
                        // "12" stores 1.0 and then 12.0.
                        editor.apply()
                    }
                }
            }
            else -> {  // CurrencyPickerFragment
                val fragment = target as CurrencyPickerFragment
                try {
                    if (it.isNullOrEmpty()) {
                        val model = fragment.viewModel
                        if (model.currencies != null) {
                            val adapter = model.adapter!!
                            // A null currency list falls back to an empty list, so the adapter is
                            // cleared rather than left stale.
                            val items = fragment.viewModel.currencies!!.value ?: emptyList()
                            adapter.updateItems(items)
                        }
                    } else {
                        CurrencyPickerFragment.filterCurrencies(fragment, it.toString())
                    }
                } catch (e: Exception) {
                    // Ignored
                }
            }
        }
    }

    /**
     * Only kind 3 is matched here and its branch runs no statements, so this callback changes
     * nothing for any kind.
     */
    override fun onTextChanged(it: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            3 -> {  // SearchView
                /* AppCompat SearchView's own query watcher, merged in by the shrinker: it works on SearchView's
                   private fields, so it stays out of the build (see README); SearchView keeps its own watcher.
                val searchView = target as SearchView
                val text = searchView.G.text
                searchView.s0 = text
                val inputEmpty = TextUtils.isEmpty(text)
                searchView.x(!inputEmpty)
                var visibility = View.GONE
                if (searchView.q0 && !searchView.j0 && inputEmpty) {
                    searchView.L.visibility = View.GONE
                    visibility = View.VISIBLE
                }
                searchView.N.visibility = visibility
                searchView.t()
                searchView.w()
                if (searchView.e0 != null && !TextUtils.equals(it, searchView.r0)) {
                    it.toString()
                }
                // r0 is updated after the comparison above, so the next call compares against this
                // text.
                searchView.r0 = it.toString()
                */
            }
        }
    }
}
