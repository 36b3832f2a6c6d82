/*
 * Routes LiveData emissions to one of fourteen screen-update routines, chosen by the integer kind
 * given at construction. Each instance pairs one target (an activity, fragment or adapter) with a
 * kind. onChanged casts the target and the emitted value to the types that kind expects, then
 * writes the value into that target's views, adapter, view model or preferences. A kind with no
 * branch changes nothing. A target or value of the wrong type fails with a ClassCastException, and
 * a null value cast to a non-null type also throws.
 */
package app.callbacks2

import android.os.Handler
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.AddTransactionActivity
import com.pelrerel.easyaccountskt.view.AllAccountsSummaryActivity
import com.pelrerel.easyaccountskt.view.CreateAccountActivity
import com.pelrerel.easyaccountskt.view.CreateGroupActivity
import com.pelrerel.easyaccountskt.view.DashboardActivity
import com.pelrerel.easyaccountskt.view.MainActivity
import com.pelrerel.easyaccountskt.view.ManageCurrenciesActivity
import com.pelrerel.easyaccountskt.view.SummaryByLocationActivity
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import com.firebase.ui.auth.data.model.Resource
import com.firebase.ui.auth.ui.phone.SubmitConfirmationCodeFragment
*/
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayoutMediator
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Currency
import java.util.Locale
import app.backup.AppHelper
import app.fragments.EditEntryFragment
import app.fragments.ItemClickListener
import app.fragments.ItemDetailFragment
import app.fragments.SelectedCurrenciesFragment
import app.fragments.SubscriptionFragment
import app.ledger.CurrencyOption
import app.ledger.model.Customer
import app.ledger.model.CustomerGroups
import app.ledger.model.CustomerTransaction
import app.ledger.model.Firm
import app.ledger.model.MyCurrencies
import adapter.LocationPagerAdapter
import adapter.MultiTypeAdapter
import listeners.click.ClickDispatcher

class ActivityObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    /**
     * LiveData delivers to observers on the main thread, so every branch can touch views directly
     * without posting.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // This kind needs a non-null transaction, because the cast throws on null, so its
                // source must emit only loaded entries.
                val transaction = t as CustomerTransaction
                val activity = target as AddTransactionActivity
                activity.binding.amountInput.setText(transaction.getAmount().toString());
                activity.binding.commentInput.setText(transaction.getComment());
                activity.binding.dateText.text = transaction.dateToString();
                activity.viewModel.searchQuery = transaction.getAttachment();
                // Type 2 (Dr, as the entry screen saves it) selects debit, and every other value selects credit.
                if (transaction.getType() == 2)
                    activity.binding.debitRadio.isChecked = true
                else activity.binding.creditRadio.isChecked = true
                // With no attachment the label is left untouched, not reset, so it keeps whatever
                // text the layout or an earlier emission gave it.
                if (transaction.getAttachment() != "") activity.binding.attachmentText.text = "1 Attachment"
            }
            1 -> {
                val groups = t as List<CustomerGroups>?
                val activity = target as AllAccountsSummaryActivity
                // A null list adds nothing. Otherwise the group chips are cleared first (the
                // layout's Add entry chip is put back), so each emission shows one chip per group.
                if (groups != null) activity.binding.chipGroup.run { removeAllViews(); addView(activity.binding.addEntry) }
                groups?.forEach { group ->
                    val chip = Chip(activity)
                    chip.text = group.name
                    chip.isCheckable = true
                    // Each chip gets its own ClickDispatcher built with that chip's group, so one
                    // listener is never shared across groups.
                    chip.setOnClickListener(ClickDispatcher(1, group, activity));
                    activity.binding.chipGroup.addView(chip)
                }
            }
            2 -> {
                val list = t as List<String>
                val activity = target as CreateAccountActivity
                list.let {
                    // The emitted list backs the suggestions directly, and each emission replaces
                    // the adapter. A null emission fails the cast above rather than clearing the
                    // suggestions.
                    val adapter = ArrayAdapter(
                        activity,
                        android.R.layout.simple_list_item_1, it
                    )
                    activity.binding.autoCompleteInput.setAdapter(adapter)
                }
            }
            3 -> {
                val group = t as CustomerGroups?
                if (group != null) {
                    val activity = target as CreateGroupActivity
                    activity.binding.input.setText(group.name)
                }
            }
            4 -> {
                val firm = t as Firm?
                val activity = target as DashboardActivity
                // A non-null firm must carry a non-null name, because the !! throws otherwise. An
                // empty name is handled like no firm and shows the set-up placeholder.
                if (firm != null && firm.name!!.isNotEmpty()) {
                    // apply() saves the name under "signature" in the background, and defaultTitle
                    // receives the same name, falling back to empty.
                    AppHelper.getAppPreferences()
                        .edit().putString("signature", firm.name).apply()
                    MyApp.defaultTitle = firm.name ?: ""
                    activity.binding.firmNameText.setText(firm.name)
                } else {
                    activity.binding.firmNameText.setText("Set Up Firm Here")
                }
            }
            5 -> {
                val activity = target as MainActivity
                // This kind ignores t. The no-argument Handler binds to the current thread's
                // looper, so the runnable runs on this thread one second after the emission.
                Handler().postDelayed(MainActivityRunnable2(activity, 0), 1000L);
                val binding = activity.binding;
                binding.calendarView.dayBinder = DashboardItemsProvider(activity);
                binding.calendarView.monthHeaderBinder = MultiListener(activity, 5);
                // For a current month M the calendar spans M-10 through M+1, twelve months in all,
                // with weeks starting on the device locale's first day.
                var currentMonth = YearMonth.now();
                var startMonth = currentMonth.minusMonths(10);
                val endMonth = currentMonth.plusMonths(1);
                val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek;
                binding.calendarView.setup(startMonth, endMonth, firstDayOfWeek);
                // Show the current month
                binding.calendarView.scrollToMonth(currentMonth);
            }
            6 -> {
                val currencies = t as List<MyCurrencies>
                val activity = target as ManageCurrenciesActivity
                val adapter = activity.viewModel.selected!!
                val items = mutableListOf<CurrencyOption>()
                // Each available locale is mapped to its currency. getInstance throws for locales
                // with no country, and the empty catch skips those.
                for (locale in Locale.getAvailableLocales()) {
                    try {
                        val currency = Currency.getInstance(locale)
                        // Many locales share one currency, so the none check keeps a single option
                        // per code. Options follow the order in which their locales first appear,
                        // not the saved order, and a saved code that matches no locale currency is
                        // dropped. The saved code list is rebuilt for every locale.
                        if (currencies.map { it.currencyCode }
                                .contains(currency.currencyCode) && items.none { it.currencyCode == currency.currencyCode }) {
                            items.add(
                                CurrencyOption(
                                    currency.displayName,
                                    currency.symbol,
                                    currency.currencyCode,
                                    false
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
                // Gold is not an ISO currency, so the scan never yields it; it is added once, at
                // the end, if any saved entry uses that code.
                if (currencies.any { it.currencyCode == "Gold" }) {
                    items.add(CurrencyOption("Gold", "Gold", "Gold", false))
                }
                // The adapter comes from the view model through !!, so it must be set before this
                // emission arrives. Each emission replaces the whole item list.
                adapter.updateItems(items.toList())
            }
            7 -> {
                val locations = t as List<String>?

                locations?.let {
                    val activity = target as SummaryByLocationActivity
                    // Initialize ViewPager and TabLayout
                    val binding = activity.binding
                    // A null list leaves the pager untouched. The pager adapter is set before
                    // attach, because TabLayoutMediator.attach throws when the pager has no
                    // adapter.
                    val adapter = LocationPagerAdapter(activity, activity, it)
                    binding.viewPager.adapter = adapter

                    TabLayoutMediator(binding.tabLayout, binding.viewPager, CallbackHandler(locations, 1)).attach();
                }
            }
            8 -> {
                val list = t as List<String>
                val fragment = target as SubscriptionFragment
                list.let {
                    // requireActivity throws if the fragment is detached, so this branch must only
                    // fire while the fragment is attached.
                    val adapter = ArrayAdapter(fragment.requireActivity(),
                        android.R.layout.simple_list_item_1, it)
                    fragment.binding.dropdown.setAdapter(adapter)
                }
            }
            9 -> {
                val customer = t as Customer
                val fragment = target as EditEntryFragment
                // The customer cast is non-null, so a null emission throws instead of clearing the
                // name.
                fragment.binding.customerNameText.text = customer.name
            }
            10 -> {
                val entries = t as List<CustomerTransaction>
                val adapter = target as MultiTypeAdapter
                with(adapter) {
                    // The list must be non-null. It replaces the adapter's items wholesale, and
                    // notifyDataSetChanged redraws every row without diffing.
                    items = entries
                    notifyDataSetChanged()
                }
            }
            11 -> {
                val entry = t as CustomerTransaction
                val fragment = target as ItemDetailFragment
                fragment.binding.apply {
                    dateText.text = entry.dateToString();
                    amountText.text = entry.getAmount().toString();
                    commentText.text = entry.getComment();
                    // A click listener for the attachment is wired only when one exists, so the
                    // "No Attachment Added" text stays inert.
                    if (entry.getAttachment().isEmpty()) {
                        attachmentText.text = "No Attachment Added";
                    } else {
                        attachmentText.text = "View Attachment >>";
                        attachmentText.setOnClickListener(ItemClickListener(entry, fragment));
                    }
                    // The edit button is hidden here but still gets its listener, and the actions
                    // layout is shown in its place.
                    editButton.visibility = View.GONE;
                    actionsLayout.visibility = View.VISIBLE;
                    editButton.setOnClickListener(ItemClickListener(fragment, entry));
                }
            }
            12 -> {
                val currencies = t as List<MyCurrencies>
                val fragment = target as SelectedCurrenciesFragment
                val adapter = fragment.viewModel.selected!!
                val items = mutableListOf<CurrencyOption>()
                // A Default option with code -1 always comes first, so it leads the list and also
                // takes part in the duplicate check below.
                items.add(
                    CurrencyOption(
                        "Default",
                        "Default",
                        "-1",
                        false
                    )
                )
                // This runs the same locale scan, de-duplication and Gold handling as kind 6, so
                // the two branches must stay in step.
                for (locale in Locale.getAvailableLocales()) {
                    try {
                        val currency = Currency.getInstance(locale)
                        if (currencies.map { it.currencyCode }
                                .contains(currency.currencyCode) && items.none { it.currencyCode == currency.currencyCode }) {
                            items.add(
                                CurrencyOption(
                                    currency.displayName,
                                    currency.symbol,
                                    currency.currencyCode,
                                    false
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
                if (currencies.any { it.currencyCode == "Gold" }) {
                    items.add(CurrencyOption("Gold", "Gold", "Gold", false))
                }
                adapter.updateItems(items.toList())
            }
            13 -> {
                // Unlike kind 10, a null list is ignored here, and the adapter keeps its current
                // items.
                val entries = t as List<CustomerTransaction>?
                entries?.let {
                    val adapter = target as MultiTypeAdapter
                    with(adapter) {
                        items = it
                        notifyDataSetChanged()
                    }
                }
            }
            /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
            else -> SubmitConfirmationCodeFragment.l(target as SubmitConfirmationCodeFragment, t as Resource<*>)
            */
        }
    }
}
