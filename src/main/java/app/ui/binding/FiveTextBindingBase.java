/*
 * Holds five final TextView references, set once in the constructor in positional order from first
 * to fifth, after the base is built with the root view, 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class FiveTextBindingBase extends h0.e_2 {
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fifthText;

    public FiveTextBindingBase(final View view, final TextView firstText, final TextView secondText, final TextView thirdText, final TextView fourthText, final TextView fifthText) {
        super(view, 0, null);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
