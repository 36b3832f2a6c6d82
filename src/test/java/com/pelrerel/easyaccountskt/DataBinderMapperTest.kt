/*
 * For each listed layout, inflates it through DataBindingUtil with an inflater themed by AppTheme
 * and makes three checks. The binding must be of exactly the expected class, the root view must
 * map back to that same binding, and every non-static View field the binding classes declare must
 * be set. A second test skips DataBindingUtil, inflates one layout as a plain view and asks the
 * mapper held by DataBinderHolder to bind it. Both tests use the themed inflater, while the table
 * and the field walk serve only the first.
 */
package com.pelrerel.easyaccountskt

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.*
import app.databinding.DataBinderHolder
import h0.e_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The mapper inflates every layout it maps and returns its binding class with the mapped views bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperTest {
    /**
     * Each entry is a layout resource, the tag printed in any failing assertion, and the exact
     * binding class expected. The tag is only a message and is never looked up, and it need not
     * match the resource name: button_recycler is reported as activity_add_accounts_to_group.
     * Adding or dropping an entry means changing the size asserted in the first test.
     */
    private val layouts = listOf(
        Triple(R.layout.button_recycler, "activity_add_accounts_to_group", ButtonRecyclerBinding::class.java),
        Triple(R.layout.activity_entry_settings, "activity_add_transaction", SettingsScreenBinding::class.java),
        Triple(R.layout.base_detail, "activity_all_accounts", MainScreenBinding2::class.java),
        Triple(R.layout.all_accounts_summary, "activity_all_accounts_summary", ChipGroupBinding::class.java),
        Triple(R.layout.base_button_list, "activity_all_groups", ButtonRecyclerBinding2::class.java),
        Triple(R.layout.activity_transactions, "activity_all_transactions", AdRecyclerBinding::class.java),
        Triple(R.layout.activity_business_card, "activity_business_card", AccountPickerFragment::class.java),
        Triple(R.layout.ad_recycler_text_base, "activity_calculate_interest", AdListBinding::class.java),
        Triple(R.layout.root_only, "activity_calendar_view", RootOnlyBinding::class.java),
        Triple(R.layout.activity_create_account, "activity_create_account", SettingsBinding3::class.java),
        Triple(R.layout.activity_create_group, "activity_create_group", ButtonInputBinding::class.java),
        Triple(R.layout.product_list, "activity_csv_tool_activity", ProgressButtonsBinding::class.java),
        Triple(R.layout.activity_daily_summary, "activity_daily_summary", ActivityDailySummaryBinding::class.java),
        Triple(R.layout.dashboard, "activity_dashboard", CardListBinding::class.java),
        Triple(R.layout.firebase_settings_layout, "activity_firebase_backup_restore", ProgressListBinding::class.java),
        Triple(R.layout.activity_group_summary, "activity_group_summary", ListBinding::class.java),
        Triple(R.layout.activity_help, "activity_help", CardBinding::class.java),
        Triple(R.layout.activity_inventory_item_in_out, "activity_inventory_item_in_out", RegistrationFormBinding::class.java),
        Triple(R.layout.activity_summary_inventory, "activity_inventory_summary", RecyclerContainerBinding::class.java),
        Triple(R.layout.settings, "activity_invoice_calculator", SettingsBinding::class.java),
        Triple(R.layout.ad_list, "activity_list_accounts_by_location", AdListItemBinding::class.java),
        Triple(R.layout.titled_list, "activity_list_all_attachments", ListHeaderBinding::class.java),
        Triple(R.layout.button_list_binding_base, "activity_list_bank_accounts", ActionListBinding::class.java),
        Triple(R.layout.loan_calculator_binding, "activity_loan_calculator", SettingsBinding2::class.java),
        Triple(R.layout.activity_chart_all_accounts_monthly_daily_summary_and_expense_report, "activity_main", CalendarDetailBinding::class.java),
        Triple(R.layout.activity_main2, "activity_main2", HomeScreenBinding::class.java),
        Triple(R.layout.fab_recycler_binding_base, "activity_manage_currencies", FabRecyclerBinding::class.java),
        Triple(R.layout.chart_binding_base, "activity_monthly_sale_purchase", ChartListItemBinding::class.java),
        Triple(R.layout.activity_all_filters_base, "activity_monthly_summary", ChipFilterBinding::class.java),
        Triple(R.layout.activity_p_r_invoice, "activity_payment_transaction", InputFormBinding::class.java),
        Triple(R.layout.activity_data_entry_base, "activity_quick_interest_calculator", FabRecyclerBinding2::class.java),
        Triple(R.layout.activity_sales_tax_calculator_base, "activity_sales_tax_calculator", RadioGroupFormBinding::class.java),
        Triple(R.layout.activity_simple_calculator, "activity_simple_calculator", AdButtonFormBinding::class.java),
        Triple(R.layout.activity_main, "activity_summary_by_location", AdTabPagerBinding::class.java),
        Triple(R.layout.activity_view_notes, "activity_view_notes", BottomNavBinding::class.java),
        Triple(R.layout.customer_details, "fragment_account_at_glance", DashboardBinding::class.java),
        Triple(R.layout.fragment_account_at_glance_bottom_sheet, "fragment_account_at_glance_bottom_sheet", FrameHostBinding::class.java),
        Triple(R.layout.list_title_base, "fragment_account_month_list", ListTitleBinding::class.java),
        Triple(R.layout.daily_summary, "fragment_account_monthly_statement", FragmentAccountMonthlyStatementBinding::class.java),
        Triple(R.layout.five_text_base, "fragment_accounts_bottom_sheet", FiveTextBinding::class.java),
        Triple(R.layout.fragment_accounts_list, "fragment_accounts_list", InputListBinding::class.java),
        Triple(R.layout.fragment_add_bank_account, "fragment_add_bank_account", FormBinding::class.java),
        Triple(R.layout.fragment_add_invoice_item, "fragment_add_invoice_item", ProfileFormBinding::class.java),
        Triple(R.layout.fragment_add_quick_account, "fragment_add_quick_account", SignInFormBinding::class.java),
        Triple(R.layout.fragment_add_quick_entry, "fragment_add_quick_entry", TwoFieldFormBinding::class.java),
        Triple(R.layout.fragment_add_transaction_bottom, "fragment_add_transaction_bottom", RadioFormBinding::class.java),
        Triple(R.layout.fragment_calendar_day_options, "fragment_calendar_day_options", StatsRowBinding::class.java),
        Triple(R.layout.fragment_chat_notes, "fragment_chat_notes", SearchBarBinding::class.java),
        Triple(R.layout.fragment_checklist, "fragment_checklist", MainScreenBinding::class.java),
        Triple(R.layout.fragment_color_picker, "fragment_color_picker", RecyclerPanelBinding::class.java),
        Triple(R.layout.fragment_create_checklist, "fragment_create_checklist", LoginFormBinding::class.java),
        Triple(R.layout.fragment_create_firm, "fragment_create_new_firm", SearchBarBinding2::class.java),
        Triple(R.layout.fragment_daybook, "fragment_daily_entries", StatsItemBinding::class.java),
        Triple(R.layout.form_base, "fragment_day_book", FormInputBinding::class.java),
        Triple(R.layout.fragment_base_summary, "fragment_entry_detail", SummaryItemBinding::class.java),
        Triple(R.layout.fragment_explore_main_page, "fragment_explore_main_page", ListOnlyBinding::class.java),
        Triple(R.layout.base_list, "fragment_groups_list", SearchBarBinding3::class.java),
        Triple(R.layout.fragment_horizontal_currency_list, "fragment_horizontal_currency_list", RecyclerOnlyBinding::class.java),
        Triple(R.layout.fragment_interest_calculation_parameters, "fragment_interest_calculation_parameters", SpinnerFormBinding::class.java),
        Triple(R.layout.fragment_inventory_main_page, "fragment_inventory_main_page", ScrollButtonsBinding::class.java),
        Triple(R.layout.fragment_invoice_header, "fragment_invoice_header", InputFormBinding2::class.java),
        Triple(R.layout.fragment_invoice_tax_settings, "fragment_invoice_tax_settings", RadioFormBinding2::class.java),
        Triple(R.layout.fragment_list_business_firms, "fragment_list_business_firms", RecyclerListBinding::class.java),
        Triple(R.layout.search, "fragment_list_currencies", SearchListBinding::class.java),
        Triple(R.layout.selected_currencies_list, "fragment_list_my_currencies", ButtonListBinding::class.java),
        Triple(R.layout.input_actions_base, "fragment_manage_firm", InputActionsBinding::class.java),
        Triple(R.layout.month_summary, "fragment_monthly_account_wise_summary", FragmentMonthlyAccountWiseSummaryBinding::class.java),
        Triple(R.layout.fragment_msg_dialog_with_ads, "fragment_msg_dialog_with_ads", AdBinding::class.java),
        Triple(R.layout.fragment_note_attach, "fragment_note_attach", ButtonBinding::class.java),
        Triple(R.layout.fragment_premium, "fragment_premium", ToggleBinding::class.java),
        Triple(R.layout.fragment_recent_invoices, "fragment_recent_invoices", RecyclerBinding::class.java),
        Triple(R.layout.recycler_view_layout, "fragment_recent_summary", ListItemBinding::class.java),
        Triple(R.layout.fragment_attachment_image, "fragment_show_attachment", FabControlsBinding::class.java),
        Triple(R.layout.single_input, "fragment_single_input", OneFieldFormBinding::class.java),
        Triple(R.layout.fragment_text_notes, "fragment_text_notes", RecyclerCardBinding::class.java),
        Triple(R.layout.fragment_choice_dialog, "fragment_transaction_filter", ChoiceDialogBinding::class.java),
        Triple(R.layout.interest_calculation_item, "interest_calculation_item", DetailInfoBinding::class.java),
        Triple(R.layout.interest_main2, "interest_main2", SummaryBinding::class.java),
        Triple(R.layout.monthly_account_summary_item, "monthly_account_summary_item", CaptionBinding::class.java),
        Triple(R.layout.quick_interest_calculation_item, "quick_interest_calculation_item", ScoreBinding::class.java),
    )

    /**
     * Built anew on each call over the application wrapped in AppTheme, so theme attributes in the
     * layouts resolve against that theme rather than the plain Application's default.
     */
    private fun inflater() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /** Every View-typed field the binding classes declare, from the binding up to h0.e_2, is bound. */
    private fun assertViewsBound(binding: ViewDataBinding, name: String) {
        // declaredFields covers one class only, so the walk climbs from the binding's runtime
        // class through each superclass.
        var c: Class<*>? = binding.javaClass
        // Stops before e_2, so neither e_2 nor ViewDataBinding above it is inspected.
        while (c != null && c != e_2::class.java) {
            for (f in c.declaredFields) {
                // isAssignableFrom accepts any View subtype, so TextView or RecyclerView fields
                // are checked too; static fields belong to no instance and are skipped.
                if (View::class.java.isAssignableFrom(f.type) && !java.lang.reflect.Modifier.isStatic(f.modifiers)) {
                    // Binding fields may be private or protected, and reflection cannot read them
                    // without this.
                    f.isAccessible = true
                    // The message names the tag, the declaring class and the field, so a miss
                    // points at the one unbound view.
                    assertNotNull("$name: ${c.simpleName}.${f.name}", f.get(binding))
                }
            }
            // Above Object, c becomes null, which ends the loop if e_2 is never met.
            c = c.superclass
        }
    }

    /**
     * Runs the table entries in order and stops at the first layout that fails.
     */
    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        // Guards against entries lost or added by accident when the table is edited.
        assertEquals(80, layouts.size)
        for ((id, tag, cls) in layouts) {
            // The root has no parent and is not attached. DataBindingUtil returns null for a
            // layout the mapper does not map, and the next assertion reports that case with the
            // tag.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater(), id, null, false)
            assertNotNull(tag, binding)
            // assertSame on the classes demands the exact class, so a subclass or a sibling
            // binding fails.
            assertSame(tag, cls, binding!!.javaClass)
            // getBinding reads the binding stored on the root view, so getting the same instance
            // back shows the binding attached itself to its root.
            assertSame(tag, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // The View fields are checked only after the class matched, so a field failure is
            // always reported against the right binding class.
            assertViewsBound(binding, tag)
        }
    }

    /**
     * Checks the mapper on its own, without DataBindingUtil's inflate path.
     */
    @Test
    fun mapperBindsAPlainInflatedView() {
        // A plain LayoutInflater, so no binding is made during inflation.
        val view = inflater().inflate(R.layout.fragment_premium, null, false)
        // The null binding component and the fragment_premium id must yield ToggleBinding, the
        // class the table expects for that layout. The !! fails the test if the mapper returns
        // null.
        assertSame(ToggleBinding::class.java, DataBinderHolder.mapper.getDataBinder(null, view, R.layout.fragment_premium)!!.javaClass)
    }
}
