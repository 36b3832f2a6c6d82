/*
 * Click handler on the firm management dialog that reports a fixed value to a day callback and
 * then closes the dialog: mode 0 reports 1 and any other mode reports 2.
 */
package app.fragments;

import android.view.View;

public final class DayPickerClickListener implements View.OnClickListener {
    public final int mode;
    public final DayCallback dayCallback;
    public final ManageFirmFragment fragment;

    public DayPickerClickListener(DayCallback dayCallback, ManageFirmFragment fragment, int mode) {
        this.mode = mode;
        this.dayCallback = dayCallback;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The callback runs before dismiss, while the dialog is still attached.
                this.dayCallback.onDaySelected(1);
                this.fragment.dismiss();
                return;
            default:
                this.dayCallback.onDaySelected(2);
                this.fragment.dismiss();
                return;
        }
    }
}
