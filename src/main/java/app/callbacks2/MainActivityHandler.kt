/*
 * Serves as a callback for the main screen, with kind choosing what the received item means. Kind
 * 0 is a firm list for the dashboard, kind 1 a loaded flag that gates premium setup, and kind 2 a
 * loaded flag that schedules setupUi. Kind 3 is the signed income total for the header, and any
 * other kind is a firm whose name becomes the subtitle. Kinds 1 and 2 chain together: a
 * non-premium kind-1 call registers a kind-2 handler, wrapped in DashboardItemsSource, as an
 * observer of MyApp.loadingState. A true kind-2 call then posts MainActivityRunnable2 with kind 1.
 */
package app.callbacks2

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import app.backup.AppHelper
import app.ledger.model.Firm
import app.network.EventDispatcher
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.MainActivity
import java.text.NumberFormat

class MainActivityHandler(
    private val activity: MainActivity,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                // A null list changes nothing. An empty list shows the banner and hides the
                // dashboard controls, and a non-empty list does the reverse.
                val it = item as List<Firm>?
                val marker = MainActivity.initMarker
                if (it != null) {
                    if (it.isEmpty()) {
                        activity.binding.bannerImage.visibility = View.VISIBLE
                        activity.binding.footerText.visibility = View.GONE
                        activity.binding.horizontalScroller.visibility = View.GONE
                        activity.binding.chipImage.visibility = View.GONE
                        activity.binding.thirdButton.visibility = View.GONE
                        activity.binding.sixthButton.visibility = View.GONE
                        activity.binding.ninthButton.visibility = View.GONE
                        activity.binding.calendarToggle.visibility = View.GONE
                    } else {
                        activity.binding.bannerImage.visibility = View.GONE
                        activity.binding.footerText.visibility = View.VISIBLE
                        activity.binding.horizontalScroller.visibility = View.VISIBLE
                        activity.binding.chipImage.visibility = View.VISIBLE
                        activity.binding.thirdButton.visibility = View.VISIBLE
                        activity.binding.sixthButton.visibility = View.VISIBLE
                        // Two dashboard controls have their own conditions: the ninth button needs
                        // the remote config to be loaded, and the calendar toggle needs the
                        // calendar_view preference, which defaults to false.
                        if (MyApp.isRemoteConfigLoaded) {
                            activity.binding.ninthButton.visibility = View.VISIBLE
                        } else {
                            activity.binding.ninthButton.visibility = View.GONE
                        }
                        if (AppHelper.getAppPreferences()!!
                                .getBoolean("calendar_view", false)
                        ) {
                            activity.binding.calendarToggle.visibility = View.VISIBLE
                        } else {
                            activity.binding.calendarToggle.visibility = View.GONE
                        }
                    }
                    // The activity's adapter must already exist here or the !! throws. The generic
                    // casts are unchecked under type erasure, so the same list object is handed to
                    // setItems as it is.
                    val adapter = activity.adapter!!
                    @Suppress("UNCHECKED_CAST")
                    adapter.setItems(it as List<app.ledger.SummaryDto>)
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                // A null item makes this cast throw.
                val isLoaded = item as Boolean
                val marker = MainActivity.initMarker
                if (isLoaded) {
                    val userId = MyApp.uniqueUserId
                    // Any one of the three premium signals runs setupUi at once; otherwise only
                    // the first button stays visible and billing is set up.
                    if (AppHelper.getAppPreferences()!!.getBoolean("isPrimeUser", false)
                        || MyApp.premiumState.value == true || MyApp.isFirstLaunch
                    ) {
                        activity.setupUi()
                    } else {
                        activity.binding.firstButton.visibility = View.VISIBLE
                        activity.binding.secondButton.visibility = View.GONE
                        activity.binding.fourthButton.visibility = View.GONE
                        activity.binding.iconImage.visibility = View.GONE
                        activity.binding.fifthButton.visibility = View.GONE
                        // Build the client from its builder, then connect it
                        try {
                            // Play Billing requires pending purchases to be enabled before build.
                            // A failure while building leaves helper as it was, and if helper is
                            // then null, the !! in the next block throws and that exception is
                            // swallowed there.
                            val listener = EventDispatcher(25)
                            val builder = com.android.billingclient.api.BillingClient.newBuilder(activity.applicationContext)
                            builder.setListener(listener)
                            builder.enablePendingPurchases(com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                            activity.helper = builder.build()
                        } catch (e: Exception) {
                        }
                        try {
                            // startConnection returns at once; the connection result arrives later
                            // through MainBillingListener.
                            activity.helper!!.startConnection(MainBillingListener(activity))
                        } catch (e: Exception) {
                        }
                        MyApp.loadingState.observe(
                            activity,
                            DashboardItemsSource(MainActivityHandler(activity, 2), 6)
                        )
                    }
                }
            }
            2 -> {
                val loaded = item as Boolean
                val marker = MainActivity.initMarker
                if (loaded) {
                    // Runs on the main looper 500 ms later, and kind 1 makes the runnable call
                    // setupUi.
                    Handler(Looper.getMainLooper()).postDelayed(
                        MainActivityRunnable2(
                            activity,
                            1
                        ), 500
                    )
                }
            }
            3 -> {
                val income = item as Double?
                if (income != null) {
                    val marker = MainActivity.initMarker
                    // Positive totals show as credit in dark green. Negative totals show their
                    // absolute value, marked debit, in red, so -250.0 reads 250/- Dr.
                    if (income > 0) {
                        val `val` = income.toDouble()
                        activity.binding.headerText.text =
                            (if (`val` == `val`.toLong().toDouble()) {
                                try {
                                    NumberFormat.getNumberInstance()
                                        .format(`val`)
                                } catch (e: Exception) {
                                    String.format("%d", `val`.toLong())
                                }
                            } else {
                                // The outer %s passes the inner result through unchanged. %.2f
                                // uses the default locale, so the decimal separator can be a
                                // comma.
                                String.format(
                                    "%s",
                                    String.format("%.2f", income)
                                )
                            }) + "/- Cr"
                        activity.binding.headerText.setTextColor(
                            Color.parseColor(
                                "#1B5E20"
                            )
                        )
                    } else if (income < 0) {
                        val `val` = -income.toDouble()
                        activity.binding.headerText.text =
                            (if (`val` == `val`.toLong().toDouble()) {
                                try {
                                    NumberFormat.getNumberInstance()
                                        .format(`val`)
                                } catch (e: Exception) {
                                    String.format("%d", `val`.toLong())
                                }
                            } else {
                                String.format(
                                    "%s",
                                    String.format("%.2f", `val`)
                                )
                            }) + "/- Dr"
                        activity.binding.headerText.setTextColor(Color.RED)
                    } else {
                        // Zero prints via toString, which gives 0.0, or -0.0 for negative zero,
                        // since negative zero is neither above nor below zero.
                        activity.binding.headerText.text = income.toString()
                        activity.binding.headerText.setTextColor(Color.BLACK)
                    }
                } else {
                    activity.binding.headerText.text = "0/-"
                    activity.binding.headerText.setTextColor(Color.BLACK)
                }
            }
            else -> {
                val firm = item as Firm?
                if (firm != null) {
                    val marker = MainActivity.initMarker
                    // A non-empty name is saved as the signature preference, becomes
                    // MyApp.defaultTitle and the subtitle, and returns early. A null firm falls
                    // through to the supplier string without touching the preference.
                    if (!firm.name?.isEmpty()!!) {
                        val userId = MyApp.uniqueUserId
                        AppHelper.getAppPreferences()!!.edit()
                            .putString("signature", firm.name).apply()
                        MyApp.defaultTitle = firm.name ?: ""
                        activity.binding.subtitleText.text = firm.name
                        return Unit
                    }
                }
                activity.binding.subtitleText.text =
                    activity.getString(R.string.supplier)
            }
        }
        return Unit
    }
}
