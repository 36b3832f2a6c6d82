package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

/**
 * Entry detail: two buttons and four texts; fragment and summary are the layout variables.
 */
public abstract class BaseSummaryBinding extends h0.e_2 {
    public final MaterialButton actionButton;
    public final MaterialButton secondButton;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public Fragment fragment;
    public Object summary;

    public BaseSummaryBinding(View root, MaterialButton actionButton, MaterialButton secondButton, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(root, 0, null);
        this.actionButton = actionButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
