/*
 * Handles clicks for a ChecklistFragment, with the action code choosing one of four responses.
 * Action 0 notifies the result listener and hides both views. Action 1 does the same after a
 * premium check. Action 2 moves the fragment's date back one day, and any other code moves it
 * forward one day; both then push the new date into the view model's query so observers reload.
 */
package app.fragments

import android.view.View
import app.backup.AppHelper
import app.callbacks.PdfReports
import java.util.Calendar

class DashboardClickListener(fragment: ChecklistFragment, action: Int) :View.OnClickListener{

    val action: Int;
    val fragment: ChecklistFragment;

    init{
        this.action = action;
        this.fragment = fragment;
    }
    override fun onClick(view: View?){
        when(action){
            0->{
                fragment.resultListener?.onFinished();
                fragment.updateVisibility(false, false);
            }
            1->{
                // Non-premium users who already have two or more checklists get the upgrade dialog
                // instead; for example, a count of 2 is declined and a count of 1 proceeds.
                if (!AppHelper.isPrimeUser() && fragment.checklistCount >= 2) {
                    AppHelper.logAnalyticsEvent("ChecklistDecline");
                    AppHelper.buildOkDialog("Go Premium","Option Available for premium users only",fragment.requireActivity(), PdfReports(23)).show();
                }else{
                    AppHelper.logAnalyticsEvent("ChecklistCreated");
                    fragment.resultListener?.onFinished();
                    fragment.updateVisibility(false, false);
                }
            }
            2->{
                var date = fragment.date;
                val cal = Calendar.getInstance();
                cal.time = date;
                // Calendar carries across month and year boundaries, so the first day of a month
                // steps back to the last day of the previous month.
                cal.add(Calendar.DAY_OF_MONTH, -1);
                fragment.date = cal.time;
                fragment.viewModel.query.value = fragment.date;
            }
            else->{
                var date = fragment.date;
                val cal = Calendar.getInstance();
                cal.time = date;
                cal.add(Calendar.DAY_OF_MONTH, 1);
                fragment.date = cal.time;
                fragment.viewModel.query.value = fragment.date;
            }
        }
    }
}
