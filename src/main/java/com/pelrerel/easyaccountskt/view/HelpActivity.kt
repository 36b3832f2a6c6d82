/*
 * Help screen with buttons that open a video link, dial a support number, or show a premium bottom
 * sheet, plus the in-app billing setup behind it. onCreate builds a BillingClient with pending
 * one-time purchases enabled and BillingPurchaseListener as its purchase listener, and starts a
 * connection only for signed-in users who are not already premium. onResume queries in-app
 * purchases whenever MyApp.isConfigActive is set. acknowledgePurchase starts saving the purchase
 * in a coroutine and acknowledges its token through the same client.
 */
package com.pelrerel.easyaccountskt.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import bindingutil.DataBinderHolder
import com.android.billingclient.api.Purchase
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.ui.binding.ActivityHelpBinding
import app.fragments.PremiumFragment
import fragments.PremiumSheetHost
import app.backup.AppHelper
import app.callbacks2.BillingPurchaseListener
import app.callbacks2.MultiTargetListener
import app.callbacks2.PurchaseSaveCoroutine
import com.android.billingclient.api.PendingPurchasesParams
import kotlinx.coroutines.launch

class HelpActivity : AppCompatActivity(), PremiumSheetHost, View.OnClickListener {
    lateinit var binding: ActivityHelpBinding
    lateinit var userDetails: DatabaseReference
    companion object {
        val DEFAULT_GROUP_ID = 0
    }
    lateinit var billingClient: BillingClient
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Back opens the main activity through AppHelper without calling super, so this screen is not
     * finished here.
     */
    override fun onBackPressed() {
        AppHelper.openMainActivity(this)

    }

    override fun onClick(v: View?) {

        if (v == binding.videoButton) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.youtube.com/watch?v=EXAMPLEVID1&feature=youtu.be")
            startActivity(intent)
        }
        if (v == binding.callButton) {
            val phoneNumber = Intent(Intent.ACTION_DIAL)
            phoneNumber.data = Uri.parse("tel:+1-555-0100")
            // The dial intent is started only if some app can resolve it, which avoids an
            // ActivityNotFoundException; the video intent is started with no such check.
            if (phoneNumber.resolveActivity(getPackageManager()) != null) {
                startActivity(phoneNumber)
            }
        }

        if (v == binding.premiumButton) {
            val premiumFragmentSheet = PremiumFragment()
            // display dialog fragment
            premiumFragmentSheet.show(supportFragmentManager, "bottomSheet")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.AppTheme, false)
        super.onCreate(savedInstanceState)
        binding = DataBinderHolder.setContentView(this, R.layout.activity_help) as ActivityHelpBinding
        binding.setLifecycleOwner(this)
        window.setStatusBarColor(getResources().getColor(R.color.primaryDark, theme))
        val builder = BillingClient.newBuilder(this)
        // The Play Billing library requires pending purchases to be enabled before build();
        // one-time products are the only type enabled here.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        builder.setListener(BillingPurchaseListener(this))
        billingClient = builder.build()
        // Only signed-in users who are not premium yet get connected to billing
        if (auth.getCurrentUser() != null) {
            MyApp.uniqueUserId
            // Premium is read from both the "isPrimeUser" preference and MyApp.premiumState, and
            // either one being true skips the billing connection.
            if (!AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) && MyApp.premiumState.value != true) {
                billingClient.startConnection(MultiTargetListener(this))
            }
        }
        binding.callButton.setOnClickListener(this)
        binding.videoButton.setOnClickListener(this)
        binding.premiumButton.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // billingClient is set in onCreate, which always runs before onResume, so the lateinit
        // field is initialized here; only "inapp" products are queried.
        if (MyApp.isConfigActive) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), BillingPurchaseListener(this))
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        // The save runs in a new IO scope not tied to this activity's lifecycle, concurrently with
        // the acknowledgment, with no order between the two.
        CoroutineScope(Dispatchers.IO)
                .launch(block = PurchaseSaveCoroutine(purchase, this))
        val purchaseToken = purchase.purchaseToken
        // require throws IllegalArgumentException on a null token, after the save coroutine has
        // already been launched.
        require(purchaseToken != null) { "Purchase token must be set" }
        val acknowledgePurchaseParams: AcknowledgePurchaseParams.Builder = AcknowledgePurchaseParams.newBuilder()
        acknowledgePurchaseParams.setPurchaseToken(purchaseToken)
        billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), BillingPurchaseListener(this))
    }
}
