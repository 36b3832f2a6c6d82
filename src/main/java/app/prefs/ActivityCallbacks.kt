package app.prefs

import app.viewmodel.DatabaseClearer
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.pelrerel.easyaccountskt.view.AllAccountsActivity
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import com.pelrerel.easyaccountskt.view.CsvToolActivityActivity
import com.pelrerel.easyaccountskt.view.ListAccountsByLocationActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import com.pelrerel.easyaccountskt.view.MainActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import app.viewmodel.ItemViewModel
import app.viewmodel.DashboardViewModel2
import app.viewmodel.SummaryViewModel
import app.viewmodel.GroupSelectionViewModel
import app.viewmodel.DatabaseViewModel
import app.viewmodel.TransactionViewModel5
import app.viewmodel.BalanceViewModel
import app.viewmodel.DashboardViewModel
import app.viewmodel.RepoViewModelBasic
import app.viewmodel.RepoViewModelSecondary
import app.viewmodel.RepoViewModelTertiary
import app.viewmodel.RepoViewModelQuaternary
import app.viewmodel.DateRangeViewModel
import app.viewmodel.TransactionViewModel
import app.viewmodel.ReminderViewModel
import app.viewmodel.ReportViewModel
import app.viewmodel.TransactionViewModel3
import app.viewmodel.CustomerSelectionViewModel
import app.viewmodel.TransactionViewModel4
import app.viewmodel.DailySummaryViewModel
import app.viewmodel.DashboardViewModel3
import app.viewmodel.HomeViewModel
import app.viewmodel.FirebaseRestoreViewModel
import app.viewmodel.NoteViewModel
import app.viewmodel.SettingsViewModel
import app.viewmodel.InventoryViewModel
import app.viewmodel.StockViewModel
import app.viewmodel.InventoryViewModel2
import app.viewmodel.CustomerViewModel
import app.viewmodel.FirmViewModel
import app.viewmodel.CurrencyViewModel
import app.viewmodel.BusinessFirmViewModel
import app.viewmodel.ReportFilterViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.TransactionViewModel2
import app.viewmodel.RepositoryViewModel
import app.viewmodel.RepoViewModelPrimary
import app.viewmodel.PendingItemsViewModel
import app.viewmodel.TransactionListViewModel
import app.viewmodel.AccountEntryViewModel
import app.viewmodel.RepoOnlyViewModel
import app.viewmodel.AccountViewModel
import app.viewmodel.ItemsViewModel
import app.viewmodel.ColorCodeViewModel

import app.backup.BooleanCallback
import app.backup.AppHelper
import app.callbacks2.RestoreCallback
import adapter.MonthlyBalanceListener
import adapter.SummaryListener
import adapter.TransactionSelectionListener
import app.fragments.CustomerListFragment
import app.fragments.CustomerFragment
import app.fragments.CustomerListFragment2
import app.fragments.PlaceholderFragment
import app.fragments.MonthSummaryFragment
import app.ledger.MonthlyBalanceDto
import app.ledger.SummaryDto
import app.ledger.model.CustomerTransaction

class ActivityCallbacks(
    val host: Any,
) : DataStore<Preferences>,
    MonthlyBalanceListener,
    ValueEventListener,
    SearchView.OnQueryTextListener,
    BooleanCallback,
    TransactionSelectionListener,
    SummaryListener,
    ViewModelProvider.Factory {

    override fun onItemClick(customerTransaction: CustomerTransaction) {
        (host as CustomerFragment).binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onItemClick(monthlyBalanceDto: MonthlyBalanceDto) {
        val activity = host as MainActivity
        val tag = monthlyBalanceDto.month.toString()
        val sheet = MonthSummaryFragment()
        val bundle = Bundle()
        bundle.putString("month", tag)
        bundle.putString("param2", "0")
        sheet.arguments = bundle
        sheet.show(activity.getSupportFragmentManager(), "bottomSheet")
    }

    override fun onItemClick(summaryDto: SummaryDto) {
        val fm = (host as PlaceholderFragment).getActivity()?.getSupportFragmentManager()
        val id = summaryDto.customerId
        val sheet = CustomerListFragment2()
        val bundle = Bundle()
        bundle.putInt("customerId", id)
        bundle.putString("param2", "0")
        sheet.arguments = bundle
        fm?.let { sheet.show(it, "bottomSheet") }
    }

    /* Library code merged into this class by the app's shrinker; it implements library-internal
     * interfaces and calls library internals that no served library offers, so it stays out of the
     * build.
    override fun onMenuEntrySelected(model: MenuEntry): Boolean {
        val bsfp = host as BottomSheetFirmPicker
        if (model === bsfp.menu) return false
        val id = (model as SubMenuEntry).item.itemId
        bsfp.openSubMenuId = id
        return bsfp.callback?.onMenuEntrySelected(model) ?: false
    }

    override fun onMenuEntryChanged(model: MenuEntry, b: Boolean) {
        if (model is SubMenuEntry) {
            model.parentMenu.rootMenu().close(false)
        }
        val bsfp = host as BottomSheetFirmPicker
        bsfp.callback?.onMenuEntryChanged(model, b)
    }
    */

    override fun onConfirm(b: Boolean) {
        val activity = host as CsvToolActivityActivity
        if (activity.viewModel.pendingTransactions.isNotEmpty()) {
            activity.binding.progressBar.visibility = View.VISIBLE
            activity.binding.secondaryButton.isEnabled = false
            activity.binding.primaryButton.isEnabled = false
            if (b) {
                activity.saveCustomers()
            } else {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    DatabaseClearer(viewModel).clear()
                }.invokeOnCompletion(RestoreCallback(activity, 2))
            }
        }
    }

    override fun onQueryTextSubmit(errorMessage: String?): Boolean {
        val activity = host as AllTransactionsActivity
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
        AppHelper.hideKeyboard(activity)
        if (errorMessage != null && errorMessage.isNotEmpty() && errorMessage.trim().isNotEmpty()) {
            val observer = activity.viewModel
            observer.searchText.setValue(errorMessage)
            // Re-sets the current value so observers refresh.
            observer.startDate.setValue(observer.startDate.value)
        }
        return true
    }

    override fun onQueryTextChange(newText: String?) = false

    // Opens customer accounts for the picked location.
    fun onItemSelected(location: String) {
        val activity = host as ListAccountsByLocationActivity
        val sheet = CustomerListFragment()
        val bundle = Bundle()
        bundle.putInt("list_option", 3)
        bundle.putString("location", location)
        bundle.putInt("localIdentifier", 0)
        sheet.arguments = bundle
        sheet.show(activity.getSupportFragmentManager(), "bottomSheet")
    }

    // Opens customer detail by id.
    fun openCustomerDetail(summaryDto: SummaryDto, transitionView: View, transitionView2: View) {
        val activity = host as AllAccountsActivity
        activity.saveScrollPosition()
        val customerId = summaryDto.customerId
        val intent = Intent(activity, Main2Activity::class.java)
        intent.putExtra("customerId", customerId)
        activity.startActivity(intent)
    }

    /* Library code merged into this class by the app's shrinker; it implements library-internal
     * interfaces and calls library internals that no served library offers, so it stays out of the
     * build.
    // Creates an instance through the wrapped no-args constructor.
    override fun invoke(): Any? {
        val ctor = host as java.lang.reflect.Constructor<*>
        try {
            return ctor.newInstance(*arrayOfNulls<Any>(0))
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" +
                    ReflectionHelper.constructorToString(ctor) +
                    "' with no args",
                e,
            )
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" +
                    ReflectionHelper.constructorToString(ctor) +
                    "' with no args",
                e.cause,
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e,
            )
        }
    }
    */

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val application = host as Application
        val viewModel: ViewModel = when (modelClass) {
            ItemViewModel::class.java -> ItemViewModel(application)
            DashboardViewModel2::class.java -> DashboardViewModel2(application)
            SummaryViewModel::class.java -> SummaryViewModel(application)
            GroupSelectionViewModel::class.java -> GroupSelectionViewModel(application)
            DatabaseViewModel::class.java -> DatabaseViewModel(application)
            TransactionViewModel5::class.java -> TransactionViewModel5(application)
            BalanceViewModel::class.java -> BalanceViewModel(application)
            DashboardViewModel::class.java -> DashboardViewModel(application)
            RepoViewModelBasic::class.java -> RepoViewModelBasic(application)
            RepoViewModelSecondary::class.java -> RepoViewModelSecondary(application)
            RepoViewModelTertiary::class.java -> RepoViewModelTertiary(application)
            RepoViewModelQuaternary::class.java -> RepoViewModelQuaternary(application)
            DateRangeViewModel::class.java -> DateRangeViewModel(application)
            TransactionViewModel::class.java -> TransactionViewModel(application)
            ReminderViewModel::class.java -> ReminderViewModel(application)
            ReportViewModel::class.java -> ReportViewModel(application)
            TransactionViewModel3::class.java -> TransactionViewModel3(application)
            CustomerSelectionViewModel::class.java -> CustomerSelectionViewModel(application)
            TransactionViewModel4::class.java -> TransactionViewModel4(application)
            DailySummaryViewModel::class.java -> DailySummaryViewModel(application)
            DashboardViewModel3::class.java -> DashboardViewModel3(application)
            HomeViewModel::class.java -> HomeViewModel(application)
            FirebaseRestoreViewModel::class.java -> FirebaseRestoreViewModel(application)
            NoteViewModel::class.java -> NoteViewModel(application)
            SettingsViewModel::class.java -> SettingsViewModel(application)
            InventoryViewModel::class.java -> InventoryViewModel(application)
            StockViewModel::class.java -> StockViewModel(application)
            InventoryViewModel2::class.java -> InventoryViewModel2(application)
            CustomerViewModel::class.java -> CustomerViewModel(application)
            FirmViewModel::class.java -> FirmViewModel(application)
            CurrencyViewModel::class.java -> CurrencyViewModel(application)
            BusinessFirmViewModel::class.java -> BusinessFirmViewModel(application)
            MainViewModel::class.java -> MainViewModel(application)
            ReportFilterViewModel::class.java -> ReportFilterViewModel(application)
            TransactionViewModel2::class.java -> TransactionViewModel2(application)
            RepositoryViewModel::class.java -> RepositoryViewModel(application)
            RepoViewModelPrimary::class.java -> RepoViewModelPrimary(application)
            PendingItemsViewModel::class.java -> PendingItemsViewModel(application)
            TransactionListViewModel::class.java -> TransactionListViewModel(application)
            AccountEntryViewModel::class.java -> AccountEntryViewModel(application)
            RepoOnlyViewModel::class.java -> RepoOnlyViewModel(application)
            AccountViewModel::class.java -> AccountViewModel(application)
            ItemsViewModel::class.java -> ItemsViewModel(application)
            ColorCodeViewModel::class.java -> ColorCodeViewModel(application)
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
        return viewModel as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    override val data: Flow<Preferences>
        get() = (host as DataStore<Preferences>).data

    // Freezes the transformed preferences so they can't be changed once returned.
    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        return (host as DataStore<Preferences>).updateData { preferences ->
            val updated = transform(preferences)
            (updated as MutablePreferences).frozen.set(true)
            updated
        }
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.value == null) {
            val r = (host as DatabaseReference).child("/Prime")
            r.setValue(AppHelper.getAppPreferences().getBoolean("isPrimeUser", false))
        } else if (snapshot.value != null && snapshot.value is Boolean) {
            val value = snapshot.value as Boolean
            val editor = AppHelper.getAppPreferences().edit()
            editor.putBoolean("isPrimeUser", snapshot.value as Boolean)
            editor.apply()
        }
    }

    override fun onCancelled(error: DatabaseError) {
        // Nothing to do when the read is cancelled.
    }

    /* Library code merged into this class by the app's shrinker; it implements library-internal
     * interfaces and calls library internals that no served library offers, so it stays out of the
     * build.
    override fun zzb(mark: Int, durationMs: Long, name: String?) {
        val oiFuture = host as LatencyTracker
        val duration = System.currentTimeMillis() - durationMs
        oiFuture.reporter.zze(mark, duration, name)
    }

    override fun zza(mark: Int, durationMs: Long) {
        val oiFuture = host as LatencyTracker
        val duration = System.currentTimeMillis() - durationMs
        oiFuture.reporter.zzd(mark, duration)
    }
    */
}
