/*
 * Click handler for the attachment image dialog that hands a text value to a consumer and then
 * closes the dialog.
 */
package app.fragments;

import android.view.View;

import app.sync.AppUtils;

public final class ClearTextClickListener implements View.OnClickListener {
    public final int mode;
    public final TextConsumer textConsumer;
    public final AttachmentImageFragment fragment;

    public ClearTextClickListener(TextConsumer textConsumer, AttachmentImageFragment fragment, int mode) {
        this.mode = mode;
        this.textConsumer = textConsumer;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String value;
        switch (this.mode) {
            // Mode 0 passes on the shared AppUtils.defaultValue unchanged.
            case 0:
                value = AppUtils.defaultValue;
                this.textConsumer.accept(value);
                this.fragment.dismiss();
                return;
            // Any other mode first clears the shared value to an empty string and then passes on
            // empty text, so later mode 0 clicks also deliver empty text.
            default:
                AppUtils.defaultValue = "";
                this.textConsumer.accept("");
                this.fragment.dismiss();
                return;
        }
    }
}
