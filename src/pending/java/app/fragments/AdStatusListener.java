package app.fragments;

import ads.AdEventListener;
import ads.AdLoadError;

/**
 * Only one of the ad container and its fallback is visible at a time; the other ad events change
 * nothing.
 */
public final class AdStatusListener extends AdEventListener {
    public final MsgDialogFragment owner;

    public AdStatusListener(MsgDialogFragment dialogFragment) {
        this.owner = dialogFragment;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        MsgDialogFragment host = this.owner;
        // On failure, the fallback takes the ad's place; INVISIBLE keeps the layout size
        // unchanged.
        host.getBinding().adContainer.setVisibility(4);
        host.getBinding().adFallback.setVisibility(0);
    }

    @Override
    public final void onAdLoaded() {
        MsgDialogFragment host = this.owner;
        host.getBinding().adContainer.setVisibility(0);
        host.getBinding().adFallback.setVisibility(4);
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
