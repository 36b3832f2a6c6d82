package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.pelrerel.easyaccountskt.R;

/**
 * Premium sheet: close, subscribe and dismiss, the plan toggle, its period and price. The plan
 * toggle is also the buy layout and the plan choice (progressLoading), with the yearly button as
 * radioAnnually.
 */
public abstract class ToggleBindingBase extends h0.e_2 {
    public final ImageView closeButton;
    public final MaterialButton subscribeButton;
    public final TextView dismissButton;
    public final TextView periodText;
    public final TextView priceText;
    public final MaterialButtonToggleGroup planToggle;
    public final MaterialButtonToggleGroup buylayout;
    public final MaterialButtonToggleGroup progressLoading;
    public final MaterialButton radioAnnually;

    public ToggleBindingBase(View root, ImageView closeButton, MaterialButton subscribeButton, TextView dismissButton, TextView periodText, TextView priceText, MaterialButtonToggleGroup planToggle) {
        super(root, 0, null);
        this.closeButton = closeButton;
        this.subscribeButton = subscribeButton;
        this.dismissButton = dismissButton;
        this.periodText = periodText;
        this.priceText = priceText;
        this.planToggle = planToggle;
        this.buylayout = planToggle;
        this.progressLoading = planToggle;
        this.radioAnnually = root.findViewById(R.id.rb_yearly);
    }
}
