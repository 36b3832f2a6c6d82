/*
 * Premium-purchase dialog that connects to billing and shows a subscription plan's price.
 * onCreateView casts the host, binds the layout and attaches the button and toggle listeners.
 * onViewCreated builds billingClient with a PurchaseUpdateListener and starts the connection.
 * Product details later reach productDetails through that listener, and bindPlanDetails fills the
 * period and price texts. billingClient and productDetails are shared with the click and purchase
 * listeners, and onDestroy ends the connection.
 */
package app.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.billing.BillingConnection
import app.billing.BillingConnectionBuilder
import app.billing.PricingPhase
import app.billing.ProductInfo
import app.billing.PurchaseUpdateCallback
import app.billing.SubscriptionOffer
import app.binder.DataBinderHolder
import app.callbacks.CallbackRouter
import app.config.PendingPurchasesConfig
import app.ui.binding.ToggleBindingBase
import fragments.PremiumSheetHost
import java.util.ArrayList

class PremiumFragment : DialogFragment() {

    lateinit var callback: PremiumSheetHost
    lateinit var binding: ToggleBindingBase
    /**
     * Null until onViewCreated builds it. The purchase click, purchase acknowledgement and
     * onDestroy all dereference it with !!.
     */
    var billingClient: BillingConnection? = null
    /**
     * Starts empty, and PurchaseUpdateListener.handleProductDetails replaces it only with a
     * non-empty list. While it is empty, PremiumClickListener ignores purchase clicks.
     */
    var productDetails: ArrayList<*> = arrayListOf<Any>()

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The host activity must implement PremiumSheetHost. Failures here are swallowed, but
        // binding must still be assigned for the return below.
        try {
            callback = requireActivity() as PremiumSheetHost
            val view = inflater.inflate(2131558535, parent, false)
            binding = DataBinderHolder.mapper.getDataBinder(null, view, 2131558535) as ToggleBindingBase
            setupListeners()

        }catch (_:Exception){

        }
        val root: View = binding.root
        return root
    }


    override fun onDestroy() {
        super.onDestroy()
        billingClient!!.endConnection()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // fails when the callback was never attached
        callback
    }

    /**
     * Makes the dialog window full width, with wrapped height and a transparent background, so
     * only the inflated layout draws. Any exception here is ignored.
     */
    override fun onStart() {
        super.onStart()
        try
        {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        } catch (_:Exception){}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try
        {
            val purchaseUpdateListener: PurchaseUpdateCallback = PurchaseUpdateListener(this@PremiumFragment)
            val builder =
                BillingConnectionBuilder(requireActivity().applicationContext)
            builder.listener = purchaseUpdateListener
            builder.pendingPurchases = PendingPurchasesConfig(4)
            billingClient = builder.build()

        }catch (_: Exception){}
        try {
            // CallbackRouter with code 17 receives the connection result. If building the client
            // failed above, billingClient is null, and the !! throw is swallowed here.
            billingClient!!.startConnection(CallbackRouter(this, 17))
        }catch (_:Exception){}
    }


    /**
     * Called from onCreateView after binding is assigned. Action 0 starts a purchase, while 1 and
     * 2 both dismiss.
     */
    fun setupListeners() {
        try {


            with(binding){
                subscribeButton.setOnClickListener(PremiumClickListener(this@PremiumFragment,0))
                closeButton.setOnClickListener(PremiumClickListener(this@PremiumFragment,1))
                dismissButton.setOnClickListener(PremiumClickListener(this@PremiumFragment,2))
                // Plan changes go to CheckChangeListener, which holds this fragment.
                planToggle.addOnButtonCheckedListener(CheckChangeListener(this@PremiumFragment))

            }



        }catch (_:java.lang.Exception){

        }
    }

    /**
     * Reads the first pricing phase of the first subscription offer for both the period label and
     * the price. details must be a subscription product with at least one offer and one phase, or
     * this throws.
     */
    fun bindPlanDetails(details: ProductInfo){
        with (binding){
            val period = ((details.subscriptionOfferDetails!![0] as SubscriptionOffer).pricingPhases.pricingPhaseList[0] as PricingPhase).billingPeriod
            // Throws if the fragment is no longer attached when this runs.
            val context = context!!
            // the last letter of the billing period picks the unit label
            periodText.text = try {
                // The last character is lowercased, so a period ending in Y gives the y label.
                // Other letters fall back to the m label. An empty period makes substring(-1)
                // throw, and the catch below also falls back to the m label.
                when ((period.substring(period.length - 1)).lowercase()) {
                    "m" -> context.getString(2131951974)
                    "d" -> context.getString(2131951973)
                    "y" -> context.getString(2131951975)
                    else -> context.getString(2131951974)


                }
            } catch (ec: Exception) {
                context.getString(2131951974)


            }

            priceText.text = ((details.subscriptionOfferDetails!![0] as SubscriptionOffer).pricingPhases.pricingPhaseList[0] as PricingPhase).formattedPrice

        }

    }

}
