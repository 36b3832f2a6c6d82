/*
 * Shows the purchase options on the help screen and wires up its buttons. It touches views, so it
 * must run on the main thread.
 */
package app.callbacks2

import android.app.Activity
import android.view.View
import com.android.billingclient.api.SkuDetails
import com.pelrerel.easyaccountskt.view.HelpActivity
import kotlinx.coroutines.CoroutineScope

internal class PurchaseOptionsCoroutine(private val activity: HelpActivity, private val details: SkuDetails,
                                        private val activity2: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.buttonPurchase.visibility = View.VISIBLE
        activity.binding.cardView.visibility = View.VISIBLE
        activity.binding.buttonRestore.visibility = View.VISIBLE
        activity.binding.progressBar.visibility = View.VISIBLE
        // The button text joins the description and the price; for example, description Premium
        // with price 99 gives Premium @ 99/-.
        activity.binding.buttonPurchase.text = details.description + " @ " + details.price + "/-"
        // The purchase button gets kind 0 and the restore button gets kind 1, both built from the
        // same details.
        activity.binding.buttonPurchase.setOnClickListener(PurchaseClickListener(activity, activity2, details, 0))
        activity.binding.buttonRestore.setOnClickListener(PurchaseClickListener(activity, activity2, details, 1))


    }

}
