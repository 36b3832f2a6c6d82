/*
 * Records a purchase once it is confirmed. An auto-renewing purchase only sets MyApp.premiumState
 * to true. A non-renewing purchase in the PURCHASED state logs two analytics events, writes to
 * Firebase under the user's uid and sets the isPrimeUser preference. Other states do nothing.
 */
package app.callbacks2

import com.android.billingclient.api.Purchase
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.HelpActivity
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import app.backup.AppHelper

internal class PurchaseSaveCoroutine(private val purchase: Purchase, private val activity: HelpActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (purchase.isAutoRenewing) {

                MyApp.premiumState.value = true
            } else {

                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    AppHelper.logAnalyticsEvent("purchased")
                    AppHelper.logAnalyticsEvent("purchasedOneTime")
                    activity.userDetails = Firebase.database.reference.child(activity.auth.currentUser?.uid.toString())
                    // push().key creates a new unique child key, so each saved purchase adds a
                    // record under Purchases instead of replacing an existing one.
                    val key = activity.userDetails.child("/Purchases").push().key
                    activity.userDetails.child("/Purchases").child(key.toString()).setValue(AppHelper.parsePurchase(
                        purchase))
                    activity.userDetails.child("/Prime").setValue(true) //isPrime property of user

                    // Here setValue overwrites the single Purchases value under the uid, so
                    // GlobalPurchaseList holds only the latest purchase for each user.
                    Firebase.database.reference.child("GlobalPurchaseList").child(activity.auth.currentUser?.uid.toString())
                        .child("/" + "Purchases").setValue(AppHelper.parsePurchase(purchase))

                    val uid = MyApp.uniqueUserId
                    val prefs = AppHelper.getAppPreferences().edit()
                    prefs.putBoolean("isPrimeUser", true)
                    prefs.apply()

                }
            }

        } catch (e: Exception) {

        }


    }

}
