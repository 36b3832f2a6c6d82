/*
 * Click handler shared by the premium dialog's buttons, with action choosing the behaviour. Action
 * 0 builds purchase parameters for the selected plan and launches the billing flow; 1 and every
 * other value dismiss the fragment. The purchase path reads productDetails, binding and
 * billingClient from PremiumFragment. It therefore relies on that fragment having built its
 * billing client and received product details first.
 */
package app.fragments

import android.text.TextUtils
import android.view.View
import app.billing.FlowParams
import app.billing.ProductInfo
import app.billing.ProductParams
import app.billing.SubscriptionOffer
import app.collect.FrozenList
import app.billing.ProductParamsBuilder as MultiTypeHolder
import com.google.android.gms.internal.play_billing.zzbe
import java.util.ArrayList

class PremiumClickListener(val fragment: PremiumFragment, val action: Int):
    View.OnClickListener {
    override fun onClick(view: View?) {

        when (action){
            0 ->{
                // With no product details loaded yet, a purchase click does nothing.
                if (!fragment.productDetails.isEmpty()){
                    val selectedProductDetails: ProductInfo =
                        if (fragment.binding.planToggle.checkedButtonId == 2131362024) {
                            fragment.productDetails[0] as ProductInfo
                        } else {
                            fragment.productDetails[1] as ProductInfo
                        }
                    val ba = fragment.billingClient!! // your billing client
                    val actity = fragment.requireActivity() // your activity
                    val productDetailsParamsList = FlowParams.newBuilder() // builder
                    // MultiTypeHolder is an alias for ProductParamsBuilder here; primary carries
                    // the product and secondary the offer token.
                    val productParamsBuilder = MultiTypeHolder(2)
                    productParamsBuilder.primary = selectedProductDetails



                    if (selectedProductDetails.oneTimePurchaseOfferDetails != null) {
                        val offerToken = selectedProductDetails.oneTimePurchaseOfferDetails!!.offerToken
                        if (offerToken != null) {
                            productParamsBuilder.secondary = offerToken
                        }
                    }

                    // Takes the token of the first subscription offer. subscriptionOfferDetails
                    // must be non-null and non-empty, and require throws IllegalArgumentException
                    // when the token is empty.
                    val offerToken = (selectedProductDetails.subscriptionOfferDetails!![0] as SubscriptionOffer).offerToken

                    require(!TextUtils.isEmpty(offerToken)) { "offerToken can not be empty" }

                    productParamsBuilder.secondary = offerToken

                    zzbe.zzc(
                        productParamsBuilder.primary as ProductInfo,
                        "ProductDetails is required for constructing ProductDetailsParams."
                    )

                    if ((productParamsBuilder.primary as ProductInfo).subscriptionOfferDetails != null) {
                        zzbe.zzc(
                            productParamsBuilder.secondary as String?,
                            "offerToken is required for constructing ProductDetailsParams for subscriptions."
                        )
                    }

                    // The builder becomes a single ProductParams, which is wrapped in a
                    // one-element array.
                    val productDetailsParams = ProductParams(productParamsBuilder)

                    val items = arrayOf<Any>(productDetailsParams)
                    com.bumptech.glide.c_2.f(1, items)
                    // fromArray receives the count 1 with that array, and the result is copied
                    // into an ArrayList that becomes the flow's product list.
                    productDetailsParamsList.productParamsList = ArrayList(FrozenList.fromArray(1, items))

                    // set the parameters to the billing flow
                    ba.launchBillingFlow(actity, productDetailsParamsList.build())
                }

            }
            // The fragment wires action 1 to closeButton and action 2 to dismissButton, and both
            // branches dismiss.
            1 ->{
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
            }

        }

    }
}
