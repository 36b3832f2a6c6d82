/*
 * Gives the dashboard's 24 views as final fields, each assigned once in the constructor from the
 * argument of the same name. The names ending in Card are not all one type. Most are TextViews,
 * but newAccountCard and optionsCard are MaterialButtons, and createAccountCard and settingsCard
 * are ImageViews. A caller must therefore go by the declared type, not the name, before calling
 * widget-specific methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

/**
 * Dashboard: the cards and buttons that open each screen, the ad container, the chart and the list.
 */
public abstract class DashboardBinding2 extends h0.e_2 {
    public final TextView accountGroupsCard;
    public final TextView accountsCard;
    public final TextView accountsSummaryCard;
    public final TextView addTransactionCard;
    public final TextView allAccountsCard;
    public final TextView allTransactionsCard;
    /**
     * A LinearLayout, not an AdView like the ad fields of the other screens; this class puts
     * nothing into it.
     */
    public final LinearLayout adContainer;
    public final MaterialButton addAccountButton;
    public final MaterialButton bottomSheetButton;
    public final MaterialButton helpButton;
    public final MaterialButton newAccountCard;
    public final MaterialButton optionsCard;
    public final TextView backupRestoreCard;
    public final TextView csvToolCard;
    public final TextView dailySummaryCard;
    public final TextView groupsCard;
    /**
     * The chart comes from the MPAndroidChart library. This binding only holds it; data and
     * styling are set elsewhere.
     */
    public final LineChart lineChart;
    public final RecyclerView dashboardList;
    public final ImageView createAccountCard;
    public final ImageView settingsCard;
    public final TextView helpCard;
    public final TextView locationAccountsCard;
    public final TextView locationSummaryCard;
    public final TextView monthlySummaryCard;

    /**
     * With 24 view arguments, many of them TextViews or MaterialButtons, a call out of order still
     * compiles and silently binds the wrong view. Keep the parameter list in step with the field
     * list when either changes.
     */
    public DashboardBinding2(View root, TextView accountGroupsCard, TextView accountsCard, TextView accountsSummaryCard, TextView addTransactionCard, TextView allAccountsCard, TextView allTransactionsCard, LinearLayout adContainer, MaterialButton addAccountButton, MaterialButton bottomSheetButton, MaterialButton helpButton, MaterialButton newAccountCard, MaterialButton optionsCard, TextView backupRestoreCard, TextView csvToolCard, TextView dailySummaryCard, TextView groupsCard, LineChart lineChart, RecyclerView dashboardList, ImageView createAccountCard, ImageView settingsCard, TextView helpCard, TextView locationAccountsCard, TextView locationSummaryCard, TextView monthlySummaryCard) {
        super(root, 0, null);
        this.accountGroupsCard = accountGroupsCard;
        this.accountsCard = accountsCard;
        this.accountsSummaryCard = accountsSummaryCard;
        this.addTransactionCard = addTransactionCard;
        this.allAccountsCard = allAccountsCard;
        this.allTransactionsCard = allTransactionsCard;
        this.adContainer = adContainer;
        this.addAccountButton = addAccountButton;
        this.bottomSheetButton = bottomSheetButton;
        this.helpButton = helpButton;
        this.newAccountCard = newAccountCard;
        this.optionsCard = optionsCard;
        this.backupRestoreCard = backupRestoreCard;
        this.csvToolCard = csvToolCard;
        this.dailySummaryCard = dailySummaryCard;
        this.groupsCard = groupsCard;
        this.lineChart = lineChart;
        this.dashboardList = dashboardList;
        this.createAccountCard = createAccountCard;
        this.settingsCard = settingsCard;
        this.helpCard = helpCard;
        this.locationAccountsCard = locationAccountsCard;
        this.locationSummaryCard = locationSummaryCard;
        this.monthlySummaryCard = monthlySummaryCard;
    }
}
