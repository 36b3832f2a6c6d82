/*
 * Ends the loading state of the message dialog: it hides the loading view, shows the content and
 * fills in the message. Mode 0 leaves the ad views as they are. Any other mode also hides the ad
 * container and shows its fallback.
 */
package app.fragments;

import android.view.View;

public final class ViewUpdateRunnable implements Runnable {
    public final int mode;
    public final MsgDialogFragment owner;

    public ViewUpdateRunnable(MsgDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MsgDialogFragment host = this.owner;
                // Hidden views keep their space, so the dialog does not resize.
                host.getBinding().loadingView.setVisibility(View.INVISIBLE);
                host.getBinding().contentView.setVisibility(View.VISIBLE);
                host.getBinding().messageText.setText(host.message);
                return;
            default:
                // The message text is set before the content view becomes visible.
                this.owner.getBinding().messageText.setText(this.owner.message);
                this.owner.getBinding().adContainer.setVisibility(View.INVISIBLE);
                this.owner.getBinding().adFallback.setVisibility(View.VISIBLE);
                this.owner.getBinding().loadingView.setVisibility(View.INVISIBLE);
                this.owner.getBinding().contentView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
