/*
 * Click handler on the transaction filter dialog that opens a date picker for either the start or
 * the end of a range and then closes the filter dialog. Mode 0 tags the new picker "startDate" and
 * any other mode tags it "endDate". Both pickers are shown under the fragment tag "datePicker".
 */
package app.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final TransactionFilterFragment fragment;

    public DatePickerClickListener(TransactionFilterFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager fragmentManager;
        FragmentActivity fragmentActivity;
        switch (this.mode) {
            case 0:
                TransactionFilterFragment host = this.fragment;
                fragmentActivity = host.getActivity();
                // With no attached activity the manager stays null, so the picker is never shown,
                // but the filter dialog is still dismissed.
                fragmentManager = null;
                if (fragmentActivity != null) {
                    fragmentManager = fragmentActivity.getSupportFragmentManager();
                }
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.requestTag = "startDate";
                if (fragmentManager != null) {
                    datePickerFragment.show(fragmentManager, "datePicker");
                }
                // The filter dialog is dismissed in every case, even when the picker could not be
                // shown.
                host.dismiss();
                return;
            default:
                TransactionFilterFragment owner = this.fragment;
                fragmentActivity = owner.getActivity();
                fragmentManager = null;
                if (fragmentActivity != null) {
                    fragmentManager = fragmentActivity.getSupportFragmentManager();
                }
                DatePickerFragment datePickerFragment2 = new DatePickerFragment();
                // Same steps as mode 0 except for the tag.
                datePickerFragment2.requestTag = "endDate";
                if (fragmentManager != null) {
                    datePickerFragment2.show(fragmentManager, "datePicker");
                }
                owner.dismiss();
                return;
        }
    }
}
