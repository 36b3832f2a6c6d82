// Views of the screens' bindings under the names the callbacks in this package use.
package app.callbacks2

import android.view.View
import android.widget.TextView
import app.ui.binding.AccountSettingsBase
import app.ui.binding.ActivityTransactionsBinding
import app.ui.binding.AdCardFormBaseBinding
import app.ui.binding.BaseDetailBinding
import app.ui.binding.BaseFilterBinding
import app.ui.binding.CalendarScreenBinding
import app.ui.binding.ContentBindingBase
import app.ui.binding.DashboardBinding2
import app.ui.binding.DayBookBinding
import app.ui.binding.LoanCalculatorBinding
import app.ui.binding.RadioGroupFormBaseBinding
import app.ui.binding.SettingsBindingBase
import com.github.mikephil.charting.charts.Chart
import com.pelrerel.easyaccountskt.R

// Account statement (ContentBindingBase).
internal val ContentBindingBase.itemList get() = recyclerTransactions
internal val ContentBindingBase.pager get() = monthViewPager
/** The interest footer row. */
internal val ContentBindingBase.leftPanel get() = footerView
internal val ContentBindingBase.tagText get() = txtInterestCalculation
/** The credit and debit totals row. */
internal val ContentBindingBase.rightPanel get() = transactionListHeader
/** The column headings row. */
internal val ContentBindingBase.centerPanel get() = balanceSummaryView
/** The interest card, shown with the entry list only. */
internal val ContentBindingBase.iconView get() = interestButton

// All accounts, add transaction and create account forms.
internal val BaseDetailBinding.recyclerViewAllAccounts get() = itemList
internal val SettingsBindingBase.contactInput get() = textInput
internal val SettingsBindingBase.locationInput get() = autoCompleteInput
internal val SettingsBindingBase.refIdInput get() = passwordInput
internal val SettingsBindingBase.groupSpinner get() = spinner
internal val SettingsBindingBase.groupToggle get() = toggle

// Business card: the form's inputs and the card preview's texts.
internal val AdCardFormBaseBinding.addCardToPdfCheckBox get() = checkbox
internal val AdCardFormBaseBinding.nameInput get() = etName
internal val AdCardFormBaseBinding.phoneInput get() = etPhone
internal val AdCardFormBaseBinding.companyInput get() = etCompany
internal val AdCardFormBaseBinding.designationInput get() = etDesignation
internal val AdCardFormBaseBinding.addressInput get() = etAddress
internal val AdCardFormBaseBinding.emailInput get() = etEmail
internal val AdCardFormBaseBinding.cardPreview get() = cardContainer
internal val AdCardFormBaseBinding.sampleText get() = nameCard
internal val AdCardFormBaseBinding.titleText get() = nameCard
internal val AdCardFormBaseBinding.emailText get() = emailCard
internal val AdCardFormBaseBinding.addressText get() = addressCard
internal val AdCardFormBaseBinding.subtitleText get() = designationCard
internal val AdCardFormBaseBinding.phoneText get() = phoneCard
internal val AdCardFormBaseBinding.taglineText get() = companyCard

// Day book.
/** The day book's bottom-row opening balance text, which StatsItemBinding does not pass on. */
internal val DayBookBinding.openingBalanceView: TextView get() = root.findViewById(R.id.id_043e)

// Loan calculator: the EMI start date and the EMI day of month.
internal val LoanCalculatorBinding.dateField get() = calculateButton
internal val LoanCalculatorBinding.rateField get() = clearButton

// Sales tax calculator.
internal val RadioGroupFormBaseBinding.amountInput get() = editTextAmountSTC
internal val RadioGroupFormBaseBinding.rateInput get() = editTextTaxRateSTC

// Inventory in/out form.
internal val AccountSettingsBase.inputFirst get() = nameInput
internal val AccountSettingsBase.dropdownThird get() = nameInput
internal val AccountSettingsBase.dropdownFirst get() = accountInput
internal val AccountSettingsBase.dropdownSecond get() = dateInput
internal val AccountSettingsBase.inputSecond get() = quantityInput
internal val AccountSettingsBase.inputThird get() = rateInput

// All transactions.
internal val ActivityTransactionsBinding.totalCreditText get() = creditTotal
internal val ActivityTransactionsBinding.totalDebitText get() = debitTotal

// Dashboard: the chart, and the views CardListBinding does not bind.
internal val DashboardBinding2.chartView get() = lineChart
internal val DashboardBinding2.emptyView: TextView get() = root.findViewById(R.id.emptyView)
internal val DashboardBinding2.noDataView: TextView get() = root.findViewById(R.id.noDataView)
internal val DashboardBinding2.creditorsLabel: TextView get() = root.findViewById(R.id.creditorsLabel)
internal val DashboardBinding2.debtorsLabel: TextView get() = root.findViewById(R.id.debtorsLabel)
internal val Chart<*>.chartAnimator get() = animator

// Home screen (CalendarScreenBinding).
internal val CalendarScreenBinding.bannerImage get() = previousImage
internal val CalendarScreenBinding.footerText get() = monthlyTotalTxt
internal val CalendarScreenBinding.horizontalScroller get() = textScroll
internal val CalendarScreenBinding.chipImage: View get() = chipList
internal val CalendarScreenBinding.calendarToggle get() = calendarView
internal val CalendarScreenBinding.iconImage: View get() = container3
internal val CalendarScreenBinding.subtitleText get() = startDate
internal val CalendarScreenBinding.noticeText: TextView get() = root.findViewById(R.id.noticeText)

// Monthly summary (BaseFilterBinding).
internal val BaseFilterBinding.contentLayout get() = rvMonthList
internal val BaseFilterBinding.summaryView get() = summaryLayout
internal val BaseFilterBinding.errorView get() = messageText

/**
 * The resources the favourite-menu callbacks name: the statement menu's two favourite items under
 * their older ids (favorite = mnu_add_favourite = action_favourite, c2_favorite =
 * mnu_add_to_favourite = menu_favourite) and the icons they set.
 */
internal object FavouriteMenuR {
    object id {
        const val favorite = R.id.action_favourite
        const val c2_favorite = R.id.menu_favourite
        const val mnu_add_favourite = R.id.action_favourite
        const val mnu_add_to_favourite = R.id.menu_favourite
    }

    object drawable {
        const val favorite = R.drawable.favorite
        const val favorite_border = R.drawable.favorite_border
        const val star_full = R.drawable.star_full
        const val star_empty = R.drawable.star_empty
    }
}
