/*
 * Keeps the day options sheet's date text and option buttons as final fields, each stored once by
 * the constructor for a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Day options sheet: the date and five option buttons.
 */
public abstract class ViewBindingCommon extends h0.e_2 {
    public final TextView dateText;
    public final TextView fifthOptionButton;
    public final TextView firstOptionButton;
    public final TextView fourthOptionButton;
    public final TextView secondOptionButton;
    public final TextView thirdOptionButton;

    /**
     * The options arrive as fifth, first, fourth, second, third, all TextViews. Passing them in
     * counting order would still compile but would misname each button.
     */
    public ViewBindingCommon(View root, TextView dateText, TextView fifthOptionButton, TextView firstOptionButton, TextView fourthOptionButton, TextView secondOptionButton, TextView thirdOptionButton) {
        super(root, 0, null);
        this.dateText = dateText;
        this.fifthOptionButton = fifthOptionButton;
        this.firstOptionButton = firstOptionButton;
        this.fourthOptionButton = fourthOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.thirdOptionButton = thirdOptionButton;
    }
}
