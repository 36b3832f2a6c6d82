/*
 * Holds the group summary screen's views as final fields, each set once from the constructor
 * argument of the same name. No view is looked up or changed here, so whoever builds it must pass
 * the views in the parameter order shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Group summary: add and remove buttons, the group controls, the accounts list and the totals.
 */
public abstract class ActivityGroupSummaryBinding extends h0.e_2 {
    public final MaterialButton addAccountsButton;
    public final MaterialButton removeAccountsButton;
    public final LinearLayout customGroupControls;
    public final RecyclerView accountsList;
    public final TextView creditTotal;
    public final TextView debitTotal;
    public final TextView accountCount;
    public final TextView balanceTotal;
    public final TextView groupNameText;

    /**
     * The root, 0 and null go to the superclass unchanged. Arguments are stored without null
     * checks, so a view that was not supplied shows up later as a null field.
     */
    public ActivityGroupSummaryBinding(View root, MaterialButton addAccountsButton, MaterialButton removeAccountsButton, LinearLayout customGroupControls, RecyclerView accountsList, TextView creditTotal, TextView debitTotal, TextView accountCount, TextView balanceTotal, TextView groupNameText) {
        super(root, 0, null);
        this.addAccountsButton = addAccountsButton;
        this.removeAccountsButton = removeAccountsButton;
        this.customGroupControls = customGroupControls;
        this.accountsList = accountsList;
        this.creditTotal = creditTotal;
        this.debitTotal = debitTotal;
        this.accountCount = accountCount;
        this.balanceTotal = balanceTotal;
        this.groupNameText = groupNameText;
    }
}
