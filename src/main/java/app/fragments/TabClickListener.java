/*
 * Click handler for the accounts bottom sheet that closes the sheet and reports a tab number.
 * Modes 0 to 3 report the mode plus one and any other mode reports 5, so mode 0 selects tab 1.
 */
package app.fragments;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final TabSelectListener tabCallback;
    public final AccountsBottomSheetFragment fragment;

    public TabClickListener(AccountsBottomSheetFragment fragment, TabSelectListener tabCallback, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.tabCallback = tabCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Dismiss comes first, so the tab callback runs after the sheet has begun closing.
                this.fragment.dismiss();
                this.tabCallback.onTabSelected(1);
                return;
            case 1:
                this.fragment.dismiss();
                this.tabCallback.onTabSelected(2);
                return;
            case 2:
                this.fragment.dismiss();
                this.tabCallback.onTabSelected(3);
                return;
            case 3:
                this.fragment.dismiss();
                this.tabCallback.onTabSelected(4);
                return;
            // Mode 4 and any unexpected mode both land here.
            default:
                this.fragment.dismiss();
                this.tabCallback.onTabSelected(5);
                return;
        }
    }
}
