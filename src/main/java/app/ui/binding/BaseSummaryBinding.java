/*
 * Holds one entry's detail views as final fields, plus two mutable fields, fragment and summary,
 * that callers assign after construction; nothing here reads them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

/**
 * Entry detail: action and edit buttons, amount, attachment, comment and date; fragment and summary are the layout variables.
 */
public abstract class BaseSummaryBinding extends h0.e_2 {
    public final MaterialButton actionButton;
    public final MaterialButton editButton;
    public final TextView amountText;
    public final TextView attachmentText;
    public final TextView commentText;
    public final TextView dateText;
    /**
     * Both start null and stay null until set. summary is typed Object, so readers must cast it.
     */
    public Fragment fragment;
    public Object summary;

    public BaseSummaryBinding(View root, MaterialButton actionButton, MaterialButton editButton, TextView amountText, TextView attachmentText, TextView commentText, TextView dateText) {
        super(root, 0, null);
        this.actionButton = actionButton;
        this.editButton = editButton;
        this.amountText = amountText;
        this.attachmentText = attachmentText;
        this.commentText = commentText;
        this.dateText = dateText;
    }
}
