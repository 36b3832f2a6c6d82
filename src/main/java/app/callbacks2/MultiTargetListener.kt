/*
 * Implements several listener interfaces in one class. Each method casts target to the single
 * screen it serves, so an instance only works for the callbacks whose screen it wraps; any other
 * call fails with ClassCastException. Dashboard customer taps open Main2Activity. The help
 * screen's billing setup queries the one in-app product. Create-account confirmation chooses which
 * screen to open. Month taps open a summary sheet, and currency taps move the single currency
 * selection.
 */
package app.callbacks2

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.pelrerel.easyaccountskt.view.AllAccountsActivity
import com.pelrerel.easyaccountskt.view.CreateAccountActivity
import com.pelrerel.easyaccountskt.view.DashboardActivity
import com.pelrerel.easyaccountskt.view.HelpActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import com.pelrerel.easyaccountskt.view.MonthlySalePurchaseActivity
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import adapter.AdapterCallback
import adapter.CustomerClickListener
import adapter.MonthlyBalanceListener
import adapter.TransactionSelectionListener
import auth.callbacks.AdDismissCallback
import androidx.fragment.app.Fragment
import app.fragments.SelectedCurrenciesFragment
import app.fragments.MonthSummaryFragment
import app.ledger.model.CustomerTransaction
import app.ledger.MonthlyBalanceDto
import app.ledger.CurrencyOption
import app.ledger.TransactionDto
import app.backup.BooleanCallback
import com.google.android.material.snackbar.Snackbar

class MultiTargetListener(val target: Any) : BooleanCallback, CustomerClickListener,
    BillingClientStateListener, TransactionSelectionListener,
    MonthlyBalanceListener, AdapterCallback {

    override fun openCustomerDetail(transaction: TransactionDto) {
        val activity = target as DashboardActivity
        Snackbar.make(
            activity.findViewById(android.R.id.content),
            transaction.customerName,
            0
        )
            .show()
        val intent = Intent(activity, Main2Activity::class.java)
        intent.putExtra("customerId", transaction.customerId)
        intent.putExtra("sourceActivity", "Dashboard")
        activity.startActivity(intent)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only a successful setup (code 0) requests details for the single product; the result
        // goes to AdDismissCallback kind 18 together with the activity.
        if (billingResult.responseCode == 0) {
            val DEFAULT_GROUP_ID = HelpActivity.DEFAULT_GROUP_ID
            val activity = target as HelpActivity
            val skuList = ArrayList<String>()
            skuList.add("acplus_pro")
            val params = SkuDetailsParams.newBuilder().setSkusList(ArrayList<String>(skuList)).setType("inapp").build()
            activity.billingClient.querySkuDetailsAsync(params, AdDismissCallback(18, activity, activity))
        }
    }

    override fun onItemClick(transaction: CustomerTransaction) {
        Toast.makeText(
            (target as Fragment).activity,
            transaction.comment,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onConfirm(isSelected: Boolean) {
        val activity = target as CreateAccountActivity
        val viewModel = activity.viewModel
        // A null selectedCustomerId, or any value other than 0, opens Main2Activity carrying that
        // value. For example, null or 7 opens it directly, while 0 goes on to the inserted-id
        // check.
        if (viewModel.selectedCustomerId == null || viewModel.selectedCustomerId != 0) {
            val intent = Intent(activity, Main2Activity::class.java)
            intent.putExtra("customerId", viewModel.selectedCustomerId)
            activity.startActivity(intent)
        } else {
            // With insertedId 0, the account list opens. Any other value opens that account in
            // Main2Activity, with its Long id narrowed to Int.
            if (viewModel.insertedId != 0L) {
                val intent = Intent(activity, Main2Activity::class.java)
                intent.putExtra("customerId", viewModel.insertedId.toInt())
                activity.startActivity(intent)
            } else activity.startActivity(
                Intent(
                    activity,
                    AllAccountsActivity::class.java
                )
            )
        }
    }

    override fun onItemClick(balance: MonthlyBalanceDto) {
        val supportFragmentManager =
            (target as MonthlySalePurchaseActivity).supportFragmentManager
        // The sheet receives the month as text under "month" and "param2" as "0", and it is shown
        // under the tag "bottomSheet".
        val s: String = java.lang.String.valueOf(balance.month)
        val sheet = MonthSummaryFragment()
        val bundle = Bundle()
        bundle.putString("month", s)
        bundle.putString("param2", "0")
        sheet.setArguments(bundle)
        sheet.show(supportFragmentManager, "bottomSheet")
    }

    override fun onBillingServiceDisconnected() {
        val DEFAULT_GROUP_ID = HelpActivity.DEFAULT_GROUP_ID
        val activity = target as HelpActivity
        // Reconnects with a new listener over the same activity, so the next successful setup runs
        // the product query again.
        activity.billingClient.startConnection(MultiTargetListener(activity))
    }

    override fun onItemClick(optionString: CurrencyOption) {
        val fragment = target as SelectedCurrenciesFragment
        // Every option is cleared before the tapped one is marked, so only the tapped option ends
        // up selected. The !! throws if the adapter or its items are null.
        val options = fragment.viewModel.selected?.items as List<CurrencyOption>?
        for (option in options!!) {
            option.isSelected = false
        }
        optionString.isSelected = true
        fragment.viewModel.selected?.notifyDataSetChanged()
    }
}
