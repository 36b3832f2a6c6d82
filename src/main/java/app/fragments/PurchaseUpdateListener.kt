/*
 * Receives billing callbacks for PremiumFragment. onPurchasesUpdated acknowledges each completed
 * purchase that is not yet acknowledged. It then shows a success dialog whose OK button runs
 * IndexedAction for that purchase. handleProductDetails stores the product list on the fragment
 * and posts TaskRunner to the main thread. Both work through the shared fragment, whose
 * billingClient must already exist.
 */
package app.fragments

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.actions.IndexedAction
import app.billing.AdConfiguration
import app.billing.BillingOutcome
import app.billing.PurchaseUpdateCallback
import app.common.MessageDialogBuilder
import app.dialog.DialogButton
import app.network.EventDispatcher
import app.helpers.DialogCallbacks
import app.tasks.TaskRunner
import app.text.LabelText
import com.android.billingclient.api.Purchase
import java.util.ArrayList

class PurchaseUpdateListener(val fragment: PremiumFragment): PurchaseUpdateCallback {
    override fun onPurchasesUpdated(billingResult: BillingOutcome, list: MutableList<Purchase?>?) {
        // Only response code 0 with a non-null list is handled; any other code or a null list is
        // ignored.
        if (billingResult.responseCode == 0 && list != null) {
            for (purchase in list) {
                purchase!!
                // Each purchase has its own try, so an exception on one purchase does not stop the
                // rest of the loop.
                try {
                    // 1: purchased
                    if (purchase.purchaseState == 1){
                        // The acknowledged flag comes from the purchase's original JSON, and a
                        // missing key counts as true, so such purchases are skipped.
                        val acknowledged = org.json.JSONObject(purchase.originalJson).optBoolean(
                            "acknowledged", true
                        )
                        if (!acknowledged) {
                            val pt = purchase.purchaseToken
                                ?: throw IllegalArgumentException("Purchase token must be set")
                            val acknowledgePurchaseParams = AdConfiguration()
                            acknowledgePurchaseParams.value = pt
                            fragment.billingClient!!.acknowledgePurchase(acknowledgePurchaseParams, EventDispatcher(29))
                            val activity = fragment.requireActivity()
                            val onConfirm = IndexedAction(fragment, purchase, 13, false)
                            val dialogBuilder = MessageDialogBuilder(activity)
                            dialogBuilder.title = LabelText("Woohoo", 1)
                            dialogBuilder.message = AdConfiguration("You Have subscribed to premium version successfully.")
                            dialogBuilder.positiveButton = DialogButton(
                                "OK", -111,
                                DialogCallbacks(onConfirm, 0)
                            )
                            dialogBuilder.build().show()


                        }
                    }

                }catch (ec: Exception){

                }


            }

        }
    }

    override fun handleProductDetails(billingResult: BillingOutcome, productDetailsList: ArrayList<*>) {
        Log.i("TAG", "getProductDetails: "+productDetailsList.size.toString() )
        // An empty list leaves productDetails and the screen unchanged.
        if (!productDetailsList.isEmpty()) {
            fragment.productDetails = productDetailsList
            // Runs TaskRunner (code 16) on the main looper after 100 ms, so its work on the
            // fragment and list happens on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed(TaskRunner(16, fragment, productDetailsList), 100)
        }
    }

}
