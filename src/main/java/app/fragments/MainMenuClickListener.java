/*
 * Click handler for the calendar day options sheet: it closes the sheet, reads the sheet's date
 * and asks the main activity to open a date sheet. The mode picks which sheet kind is passed on.
 * For modes 0 to 3 that kind is the mode plus one, and for any other mode it is 5, so mode 2 opens
 * kind 3.
 */
package app.fragments;

import android.view.View;

import com.pelrerel.easyaccountskt.view.MainActivity;

import fragments.MenuListener;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The host is cast to MainActivity, so any other MenuListener throws
     * ClassCastException.
     */
    public final MenuListener activity;
    public final CalendarDayOptionsFragment fragment;

    public MainMenuClickListener(CalendarDayOptionsFragment fragment, MenuListener activity, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String dateString;
        switch (this.mode) {
            case 0:
                // The date is read after dismiss, so getDate must still work on a dismissed sheet.
                this.fragment.dismiss();
                dateString = this.fragment.getDate();
                ((MainActivity) this.activity).openDateSheet(1, dateString);
                break;
            case 1:
                this.fragment.dismiss();
                dateString = this.fragment.getDate();
                ((MainActivity) this.activity).openDateSheet(2, dateString);
                break;
            case 2:
                this.fragment.dismiss();
                dateString = this.fragment.getDate();
                ((MainActivity) this.activity).openDateSheet(3, dateString);
                break;
            case 3:
                this.fragment.dismiss();
                dateString = this.fragment.getDate();
                ((MainActivity) this.activity).openDateSheet(4, dateString);
                break;
            // Covers mode 4 and any unexpected mode alike.
            default:
                this.fragment.dismiss();
                dateString = this.fragment.getDate();
                ((MainActivity) this.activity).openDateSheet(5, dateString);
                break;
        }
    }
}
