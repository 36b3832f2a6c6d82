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
            /* Keys 0 to 13 are library tasks merged into this class by the app's shrinker; they
             * call library internals that no served library offers, so they stay out of the build.
            0 ->
                (target as ProfileInstallerInitializer).let {
                    val handler =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            H0.k_2.a(Looper.getMainLooper())
                        } else {
                            Handler(Looper.getMainLooper())
                        }
                    // max(1000, 1) is 1000, so the delay falls between 5000 and 5999 ms.
                    val delay = Random().nextInt(max(1000, 1)) + 5000

                    handler.postDelayed(H0.h_2(result as Context, 0), delay.toLong())
                }
            1 -> (target as K.o_2).onFontRetrieved(result as Typeface)
            // Keys 2 and 10 swap roles: the Runnable runs first and d() is still called if it
            // throws.
            2 -> try {
                (target as Runnable).run()
            } finally {
                (result as K0.A_2).d()
            }
            3 -> {
                val registry = target as c1.g_2
                val id = result as k1.i_2
                // Listeners are called while registry.k is held, so the iteration over registry.j
                // happens under that lock.
                synchronized(registry.k) {
                    for (listener in registry.j as ArrayList<c1.c_2>) {
                        listener.b(id, false)
                    }
                }
            }
            4 -> {
                val wrapper = target as c1.v_2
                if (wrapper.H.a is m1.a_2) {
                    (result as m1.j).cancel(true)
                }
            }
            5 -> UserMetadata.b(target as UserMetadata, result as List<Nothing>)
            6 -> AndroidAppCheckTokenProvider.f(target as TokenProvider.TokenChangeListener, result as AppCheckTokenResult)
            7 -> AndroidAuthTokenProvider.c(target as TokenProvider.TokenChangeListener, result as InternalTokenResult)
            8 -> {
                with((target as O1.c_2).c as k1.d_2) {
                    i(result as c1.m_2, 3)
                }
            }
            9 -> (target as JobInfoSchedulerService).jobFinished(result as JobParameters, false)
            10 -> try {
                (result as Runnable).run()
            } finally {
                (target as K0.A_2).d()
            }
            11 -> {
                val list = target as List<*>
                val event = result as i1.f_2
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as h1.c_2).a(event.e)
                }
            }
            12 -> with(target as l1.r_2) {
                val future = result as m1.j
                // Confirm that the result has not been cancelled.
                if (a.a !is m1.a_2) {
                    future.k(d.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            13 -> completeFuture()
            */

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
                binding.progressLoading.check(R.id.rb_yearly)

                bindPlanDetails(
                    (result as ArrayList<*>)[0] as PlanDetails
                )
            }
        }
    }

    /* Key 13's library task (see the note in run()); it stays out of the build with it.
    private fun completeFuture() {
        val worker = target as ConstraintTrackingWorker
        val error = result as f5.b_2
        // The check of worker.x and completing worker.y happen together under worker.f, so x
        // cannot change between them.
        synchronized(worker.f) {
            if (worker.x) {
                worker.y.i(b1.n_2())
            } else {
                worker.y.k(error)
            }
        }
    }
    */

}
