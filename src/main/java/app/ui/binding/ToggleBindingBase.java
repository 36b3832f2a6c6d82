package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Premium sheet: close, subscribe and dismiss, the plan toggle, its period and price.
 */
public abstract class ToggleBindingBase extends h0.e_2 {
    public final ImageView closeButton;
    public final MaterialButton subscribeButton;
    public final TextView dismissButton;
    public final TextView periodText;
    public final TextView priceText;
    public final MaterialButtonToggleGroup planToggle;

    public ToggleBindingBase(View root, ImageView closeButton, MaterialButton subscribeButton, TextView dismissButton, TextView periodText, TextView priceText, MaterialButtonToggleGroup planToggle) {
        super(root, 0, null);
        this.closeButton = closeButton;
        this.subscribeButton = subscribeButton;
        this.dismissButton = dismissButton;
        this.periodText = periodText;
        this.priceText = priceText;
        this.planToggle = planToggle;
    }
}
