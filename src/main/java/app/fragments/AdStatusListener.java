/*
 * Toggles a message dialog between its ad view and a fallback view according to how the ad load
 * ends: a failed load hides the ad and shows the fallback, and a successful load does the reverse.
 * The click, close, impression and open callbacks do nothing.
 */
package app.fragments;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdStatusListener extends AdListener {
    public final MsgDialogFragment owner;

    public AdStatusListener(MsgDialogFragment dialogFragment) {
        this.owner = dialogFragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        MsgDialogFragment host = this.owner;
        // INVISIBLE keeps the ad view's layout space, so swapping views does not move the dialog's
        // content.
        host.getBinding().adView.setVisibility(View.INVISIBLE);
        host.getBinding().fallbackView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdLoaded() {
        MsgDialogFragment host = this.owner;
        host.getBinding().adView.setVisibility(View.VISIBLE);
        host.getBinding().fallbackView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdOpened() {
    }
}
