/*
 * Builds a searchable list of currencies. onCreate gets a CurrencyViewModel from a provider scoped
 * to this fragment and calls loadCurrencies. onCreateView then fills the view model's items with a
 * "Gold" entry plus one entry for each distinct currency code found across the device's available
 * locales, and shows them through a new MultiTypeAdapter. The companion filterCurrencies narrows
 * that same items list into the adapter. It must run only after onCreateView, because it
 * dereferences items and adapter with !!.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.backup.MultiTextWatcher
import app.callbacks.CallbackRouter
import androidx.lifecycle.ViewModelProvider
import app.ledger.CurrencyOption
import app.prefs.ActivityCallbacks
import app.ui.binding.SearchBindingBase
import app.viewmodel.CurrencyViewModel
import adapter.AdapterCallback
import adapter.MultiTypeAdapter
import app.base.BaseFragment
import com.pelrerel.easyaccountskt.R
import java.util.Currency
import java.util.Locale

class CurrencyPickerFragment : BaseFragment() {
    lateinit var binding: SearchBindingBase
    lateinit var viewModel: CurrencyViewModel

    companion object {
        /**
         * Matches a case-insensitive substring of the display name, lowercasing with Locale.ROOT
         * so results do not depend on the device language. An empty query matches every item,
         * because contains("") is true. A null query becomes the text "null" through toString().
         */
        fun filterCurrencies(
            currencyPickerFragment: CurrencyPickerFragment,
            query: String?
        ) {
            val filteredList = mutableListOf<CurrencyOption>()
            for (item in currencyPickerFragment.viewModel.items!!) {
                if (item.currencyDisplayName.lowercase(Locale.ROOT).contains(query.toString().lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                }
            }
            // Only the adapter's contents change and viewModel.items is left intact, so a later
            // broader query can bring back items that an earlier query dropped.
            currencyPickerFragment.viewModel.adapter!!.setItems(filteredList)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }

        // If this fragment's store already holds a CurrencyViewModel, get returns that instance.
        // loadCurrencies still runs on every onCreate.
        val disposables = ActivityCallbacks(requireActivity().application)
        val multiHandler = ViewModelProvider(this, disposables)
        val endView = multiHandler.get(CurrencyViewModel::class.java)
        endView.loadCurrencies()
        viewModel = endView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.search, viewGroup, false)
        binding.setLifecycleOwner(this)
        val currencies = viewModel.currencies
        if (currencies != null) {
            // Kept observed so currencies.value stays loaded for the currency sheets.
            currencies.observe(this) { }
        }
        // Each onCreateView builds a new adapter, which replaces any adapter the view model held
        // before.
        val router = CallbackRouter(this, 16)
        viewModel.adapter = MultiTypeAdapter(router as AdapterCallback)

        val availableLocales = Locale.getAvailableLocales()
        val arrayList = ArrayList<CurrencyOption>()

        // Gold is added first, so it heads the unfiltered list. Its code "Gold" also takes part in
        // the duplicate check below.
        arrayList.add(CurrencyOption("Gold", "Gold", "Gold",false))

        for (locale in availableLocales) {
            try {
                // Currency.getInstance(Locale) throws for locales that have no country, such as
                // language-only locales. The catch below drops those locales.
                val currencyCode = Currency.getInstance(locale).currencyCode
                var skip = false

                // Several locales share one currency code, for example many countries use EUR.
                // This linear scan lets only the first locale seen for each code add an entry.
                if (!arrayList.isEmpty()) {
                    for (entry in arrayList) {
                        if (entry.currencyCode == currencyCode) {
                            skip = true
                            break
                        }
                    }
                }

                if (!skip) {
                    // displayName and symbol are rendered for the device's default locale, not for
                    // the locale being iterated.
                    val currency = Currency.getInstance(locale)
                    arrayList.add(
                        CurrencyOption(
                            currency.displayName,
                            currency.symbol,
                            currency.currencyCode,
                            false
                        )
                    )
                }

            } catch (ignored: Exception) {
                // Ignore locales that cannot generate a currency code
            }
        }

        // items holds the full list that filterCurrencies later searches.
        viewModel.items = arrayList.toMutableList()
        viewModel.adapter!!.setItems(viewModel.items!!)
        binding.recyclerView.adapter = viewModel.adapter

        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(decoration)

        binding.searchInput.addTextChangedListener(MultiTextWatcher(this, 6))
        return binding.root
    }
}
