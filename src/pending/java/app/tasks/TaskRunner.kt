package app.tasks

import android.view.View
import com.android.billingclient.api.Purchase
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.view.HelpActivity
import com.pelrerel.easyaccountskt.view.MonthlySummaryActivity
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import app.callbacks2.LiveDataObserver
import app.fragments.PremiumFragment
import app.backup.AppHelper
import app.billing.PlanDetails
import adapter.SectionedListAdapter

// Runs one of several deferred actions, chosen by key.
class TaskRunner(val key: Int, val target: Any?, val result: Any?) : Runnable {
    /**
     * key picks the action and fixes what target and result must be; a mismatched pair fails with
     * ClassCastException only when run.
     */
    override fun run() {
        when (key) {
            14 -> with(target as HelpActivity) {
                AppHelper.logAnalyticsEvent("purchased")
                AppHelper.logAnalyticsEvent("purchaseSubscription")

                binding.radioMonthly.visibility = View.GONE
                binding.radioAnnually.visibility = View.GONE
                binding.radioLifetime.visibility = View.GONE
                binding.buylayout.visibility = View.GONE

                // With no signed-in user, uid.toString() yields "null", so the data lands under a
                // child literally named "null".
                Firebase.database.reference.child(auth.currentUser?.uid.toString()).also {
                    // push() makes a new unique key each time, so every purchase adds an entry
                    // instead of replacing one.
                    it.child("/Subscriptions").push().key.toString().also { subscriptionKey ->

                        it.child("/Subscriptions").child(subscriptionKey).setValue(
                            AppHelper.parsePurchase(result as Purchase)
                        )
                    }
                }

                Firebase.database.reference.child("GlobalPurchaseList").also {
                    it.child(auth.currentUser?.uid.toString()).also {
                        // setValue replaces this node, so the global list keeps only the latest
                        // purchase per user.
                        it.child("/Subscriptions").setValue(
                            AppHelper.parsePurchase(result as Purchase)
                        )
                    }
                }

            }
            15 -> with(target as MonthlySummaryActivity) {
                viewModel.combinedLiveData.observe(
                    this,
                    LiveDataObserver(
                        1,
                        this,
                        result as SectionedListAdapter
                    )
                )
            }
            else -> with(target as PremiumFragment) {
                binding.buylayout.visibility = View.VISIBLE
                binding.radioAnnually.visibility = View.VISIBLE
                binding.progressLoading.check(R.id.loading)

                bindPlanDetails(
                    (result as ArrayList<*>)[0] as PlanDetails
                )
            }
        }
    }
}
