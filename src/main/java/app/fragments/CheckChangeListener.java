/*
 * Reacts to the plan toggle group on the premium screen by binding the matching product details:
 * the yearly button picks the first entry and any other checked button picks the second.
 */
package app.fragments;

import com.pelrerel.easyaccountskt.R;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class CheckChangeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final PremiumFragment owner;

    public CheckChangeListener(PremiumFragment premiumFragment) {
        this.owner = premiumFragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Unchecking a button also fires this callback; that event is ignored so that only the
        // newly checked button causes a rebind.
        if (isChecked) {
            if (checkedId == R.id.rb_yearly) {
                this.owner.bindPlanDetails((ProductDetails) this.owner.getProductDetails().get(0));
            } else {
                this.owner.bindPlanDetails((ProductDetails) this.owner.getProductDetails().get(1));
            }
        }
    }
}
