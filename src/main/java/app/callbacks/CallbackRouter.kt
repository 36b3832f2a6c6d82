package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.work.impl.WorkDatabase
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import app.accounts.AccountRepository
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import app.ads.AdLoadTask
import app.ads.MenuAdvanceTask
*/
import app.backup.BooleanCallback
import app.fragments.CurrencyPickerFragment
import app.fragments.CustomerListFragment2
import app.fragments.ItemDetailFragment
import app.fragments.PremiumFragment
import app.fragments.PurchaseUpdateListener
import app.fragments.SubscriptionFragment
import app.ledger.CurrencyOption
import app.ledger.SummaryDto
import app.ledger.TransactionDto
import app.ledger.model.MyCurrencies
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import app.prefs.ActivityCallbacks
*/
import app.viewmodel.insertCurrency
import com.pelrerel.easyaccountskt.view.AllAccountsSummaryActivity
import com.pelrerel.easyaccountskt.view.DailySummaryActivity
import com.pelrerel.easyaccountskt.view.GroupSummaryActivity
import com.pelrerel.easyaccountskt.view.HelpActivity
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import com.google.android.gms.internal.ads.zzbbd
import com.google.android.gms.internal.ads.zzbbm
import com.google.android.gms.internal.ads.zzbyp
import com.google.android.gms.internal.ads.zzfri
import com.google.android.gms.internal.ads.zzfrj
*/
import com.google.android.material.appbar.AppBarLayout
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One router type serves many callback interfaces. Each method casts `handler` to the type it
 * needs, so a router built around the wrong handler throws ClassCastException only when that
 * method runs. `kind` chooses the branch in the methods that switch on it.
 */
public class CallbackRouter(public val handler: Any?, public val kind: Int) : adapter.TransactionCallback, adapter.SummaryListener, BooleanCallback, adapter.AdapterCallback, BillingClientStateListener
{
    public override fun onTransactionClick(summaryItem: TransactionDto)
    {
        // Entries with a negative customerId open nothing.
        if (summaryItem.customerId < 0) return
        val fm = (this.handler as DailySummaryActivity).supportFragmentManager
        val id = summaryItem.id
        // A null id opens nothing.
        if (id != null)
        {
            val f = ItemDetailFragment()
            val bundle = Bundle()
            bundle.putInt("id", id.toInt())
            bundle.putString("param2", "2")
            f.arguments = bundle
            f.show(fm, "bottomSheet")
        }
    }

    public override fun onBillingSetupFinished(billingResult: BillingResult)
    {
        // Only result code 0 queries products. Any exception while building or sending the query
        // is swallowed, and the fragment gets no details.
        if (billingResult.responseCode == 0)
        {
            val fragment = this.handler as PremiumFragment
            try
            {
                val paramsBuilder = QueryProductDetailsParams.newBuilder()
                val subscriptionBuilder = QueryProductDetailsParams.Product.newBuilder()
                subscriptionBuilder.setProductId("account_plus_subscription")
                subscriptionBuilder.setProductType("subs")
                val subscriptionProduct = subscriptionBuilder.build()
                val yearlyBuilder = QueryProductDetailsParams.Product.newBuilder()
                yearlyBuilder.setProductId("yearly_subsccription")
                yearlyBuilder.setProductType("subs")
                val yearlyProduct = yearlyBuilder.build()
                val productList = listOf(subscriptionProduct, yearlyProduct)
                val products = arrayOf<Any?>(subscriptionProduct, yearlyProduct)
                com.bumptech.glide.c_2.f(2, products)
                paramsBuilder.setProductList(productList)
                // This throw lands in the catch below, so a missing product list ends the query
                // silently.
                if (productList.isEmpty())
                {
                    throw IllegalArgumentException("Product list must be set to a non empty list.")
                }
                val queryProductDetailsParams = paramsBuilder.build()
                val client = fragment.billingClient
                if (client != null)
                {
                    client.queryProductDetailsAsync(queryProductDetailsParams, PurchaseUpdateListener(fragment))
                }
            }
            catch (e: Exception)
            {
            }
        }
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    // Bodies under 10000 bytes go in whole as Base64. Larger ones get an MD5 of the Base64 text,
    // not of the raw bytes. For example, a 12000-byte body writes only "bodydigest" and
    // "bodylength" 12000.
    @Throws(IOException::class)
    public override fun c(writer: JsonWriter)
    {
        u3.f_2.b
        writer.name("params").beginObject()
        val body = this.handler as ByteArray
        val size = body.size
        // Flag 0 is Base64.DEFAULT, which adds line breaks, so the digest covers those too.
        val b64: String = Base64.encodeToString(body, 0)
        if (size < 10000)
        {
            writer.name("body").value(b64)
        }
        else
        {
            val md5 = u3.d_2.a(b64, "MD5")
            // With no digest, the object holds only "bodylength".
            if (md5 != null) writer.name("bodydigest").value(md5)
        }
        // Always the raw byte count, even when the body itself is left out.
        writer.name("bodylength").value(size.toLong())
        writer.endObject()
    }
    */


    public override fun onConfirm(confirmed: Boolean)
    {
        if (confirmed)
        {
            val fragment = this.handler as SubscriptionFragment
            val activity = fragment.requireActivity()
            fragment.startActivity(Intent(activity, HelpActivity::class.java))
        }
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    public override fun e(menuEntry: o.l_2, menuCallback: o.n_2)
    {
        val helper = this.handler as o.f_2
        // Cancels only the callbacks tagged with this entry.
        helper.f.removeCallbacksAndMessages(menuEntry)
    }

    public override fun f(menuEntry: o.l_2, menuCallback: o.n_2)
    {
        val helper = this.handler as o.f_2
        val handler = helper.f
        // Clearing every pending callback, not just this entry's, leaves at most one scheduled
        // advance.
        handler.removeCallbacksAndMessages(null)

        val list = helper.y
        val indexOfFirst = list.indexOfFirst { (it as o.e_2).b === menuEntry }
        // Entries are matched by identity; an entry not in the list schedules nothing.
        if (indexOfFirst == -1) return
        val nextIndex = indexOfFirst + 1
        // Null when menuEntry is the last in the list.
        val nextMenuEntryList = if (nextIndex < list.size) list[nextIndex] as o.e_2 else null
        val postDelayed = MenuAdvanceTask(this, nextMenuEntryList, menuCallback, menuEntry, 13, false)
        // The callback is tagged with menuEntry, so e() can cancel it before the 200 ms pass.
        handler.postAtTime(postDelayed, menuEntry, SystemClock.uptimeMillis() + 200L)
    }
    */

    public override fun onItemClick(customer: SummaryDto) {
        when (this.kind)
        {
            // Any kind other than 5 expects a GroupSummaryActivity and shows the name as a toast
            // first.
            5 ->
            {
                val fm = (this.handler as AllAccountsSummaryActivity).supportFragmentManager
                val customerId = customer.customerId
                val fragment = CustomerListFragment2()
                val bundle = Bundle()
                bundle.putInt("customerId", customerId)
                bundle.putString("param2", "0")
                fragment.arguments = bundle
                fragment.show(fm, "bottomSheet")
            }
            else ->
            {
                val name = customer.customerName
                val activity = this.handler as GroupSummaryActivity
                Toast.makeText(activity, name, Toast.LENGTH_SHORT).show()
                val fm = activity.supportFragmentManager
                val customerId = customer.customerId
                val fragment = CustomerListFragment2()
                val bundle = Bundle()
                bundle.putInt("customerId", customerId)
                bundle.putString("param2", "0")
                fragment.arguments = bundle
                fragment.show(fm, "bottomSheet")
            }
        }
    }

    public override fun onBillingServiceDisconnected() {
        val fragment = this.handler as PremiumFragment
        try {
            val client = fragment.billingClient
            if (client != null) {
                // The listener is a new router of kind 17 on the same fragment. Failures are
                // swallowed.
                client.startConnection(CallbackRouter(fragment, 17))
            }
        } catch (e: Exception) {
        }
    }

    public override fun onItemClick(currencyItem: CurrencyOption)
    {
        val fragment = this.handler as CurrencyPickerFragment
        val viewModel = fragment.viewModel
        // `!!` throws if the currencies LiveData itself is null. A null value skips the duplicate
        // check.
        val current = viewModel.currencies!!.value
        if (current != null)
        {
            val allCurrencies: List<MyCurrencies> = current
            val originalCurrencies = allCurrencies.map { it.currencyCode }
            val uniqueCurrencies = originalCurrencies.distinct()

            // Duplicates are found by currency code alone.
            if (uniqueCurrencies.contains(currencyItem.currencyCode))
            {
                Toast.makeText(fragment.activity, "Already Exists.", Toast.LENGTH_SHORT).show()
                return
            }
        }

        val code = viewModel.currencies!!.value?.map { it.currencyCode }?.distinct()
        Log.i("currency", "onItemClick: $code")
        Log.i("currency", "onItemClick: " + currencyItem.currencyCode)
        val m = MyCurrencies(null, currencyItem.currencyCode)
        // The insert runs as a coroutine in the view model scope. fragment.dismiss() below does not wait
        // for it.
        viewModel.insertCurrency(m)
        fragment.dismiss()
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    public override fun l(menuEntry: o.l_2, item: MenuItem): Boolean
    {
        when (this.kind)
        {
            11 ->
            {
                val menuItemClickListener = (this.handler as ActionMenuView).R
                var flag = false
                if (menuItemClickListener != null)
                {
                    val toolbar = (menuItemClickListener as ActivityCallbacks).host as Toolbar
                    val handled: Boolean
                    // The toolbar's own menu gets the item first. The c0 listener is asked only if
                    // that one declines.
                    if (toolbar.a0.a(item))
                    {
                        handled = true
                    }
                    else
                    {
                        val listener = toolbar.c0
                        handled = if (listener != null)
                        {
                            ((listener as AccountRepository).delegate as i.G_2).b.a.onMenuItemSelected(0, item)
                        }
                        else
                        {
                            false
                        }
                    }
                    if (handled)
                    {
                        flag = true
                    }
                }
                return flag
            }
            else ->
            {
                // Kinds other than 11 never handle the click.
                val menuHost = (this.handler as Toolbar).i0
                return false
            }
        }
    }

    public override fun p(view: View, insets: U.H0_2): U.H0_2
    {
        val appBarLayout = this.handler as AppBarLayout
        U.Z_2.a
        // Insets are stored only when the layout fits system windows; otherwise null is stored.
        val windowInsets = if (appBarLayout.fitsSystemWindows) insets else null
        // Layout is requested only when the stored insets change by equals.
        if (appBarLayout.x != windowInsets)
        {
            appBarLayout.x = windowInsets
            val z = appBarLayout.L != null && appBarLayout.getTopInset() > 0
            // Drawing is kept on only with a non-null L and a positive top inset.
            appBarLayout.setWillNotDraw(!z)
            appBarLayout.requestLayout()
        }
        // The insets are passed on unchanged, not consumed.
        return insets
    }

    public override fun t(): Any {
        val enumSetType = this.handler as Type
        // A raw EnumSet, or a type variable as argument, cannot give an element class, so it is
        // rejected.
        if (enumSetType is ParameterizedType && enumSetType.actualTypeArguments[0] is Class<*>) {
            // the element type is erased at runtime, so the cast only satisfies the compiler
            @Suppress("UNCHECKED_CAST")
            return EnumSet.noneOf(enumSetType.actualTypeArguments[0] as Class<Nothing>)
        } else {
            throw j5.p_2("Invalid EnumSet type: $enumSetType")
        }
    }


    public override fun y(menuEntry: o.l_2) {
        when (this.kind)
        {
            11 -> {
                val callback = (this.handler as ActionMenuView).M
                callback?.y(menuEntry)
            }
            else -> {
                val menuView = (this.handler) as Toolbar
                val presenter = menuView.a_3.K
                // Menu providers are told only when there is no presenter, or m() is false. i0 is
                // told in every case.
                if (presenter == null || !presenter.m()) {
                    val menuProviders = menuView.a0.b
                    (menuProviders as CopyOnWriteArrayList<*>).forEach { (it as androidx.fragment.app.U_2).a.s(menuEntry) }
                }
                val menuHost = menuView.i0
                menuHost?.y(menuEntry)
            }
        }
    }

    public override fun zza(event: zzfri) {
        val overlay = this.handler as F1.I_2
        // The event's value replaces overlay.b only if it is non-empty and the flag reads false.
        if (!TextUtils.isEmpty(event.zzb())) {
            val overlayFlag: zzbbd = zzbbm.zzlt
            if (!(q3.t_2.d.c.zzb(overlayFlag) as Boolean)) {
                overlay.b = event.zzb()
            }
        }
        // Codes not listed here are ignored.
        when (event.zza())
        {
            8152 -> {
                val map = HashMap<String, String>()
                zzbyp.zzf.execute(AdLoadTask(overlay, "onLMDOverlayOpened", map, 23))
            }
            8153 -> {
                val map = HashMap<String, String>()
                zzbyp.zzf.execute(AdLoadTask(overlay, "onLMDOverlayClicked", map, 23))
            }
            8155 -> {
                val map = HashMap<String, String>()
                zzbyp.zzf.execute(AdLoadTask(overlay, "onLMDOverlayClose", map, 23))
            }
            // Clears the stored overlay state without posting an event.
            8157 -> {
                overlay.b = null
                overlay.c = null
                overlay.a = false
            }
            // These three codes share one event, with the numeric code as "error".
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = event.zza().toString()
                zzbyp.zzf.execute(AdLoadTask(overlay, "onLMDOverlayFailedToOpen", map, 23))
            }
        }
    }

    // Without an app id the event is only reported to the log; otherwise it is posted for logging.
    public override fun zza(origin: String?, name: String?, bundle: Bundle?)
    {
        val empty = TextUtils.isEmpty(origin)
        val measurement = this.handler as k4.z1_2
        if (empty)
        {
            val instance = measurement.C
            // With an empty origin and no instance, the event is dropped unlogged.
            if (instance != null)
            {
                val log = instance.z
                k4.m0_2.d(log)
                log.x.c("AppId not known when logging event", name)
                return
            }
        }
        else
        {
            measurement.zzl().u(MenuAdvanceTask(this, origin, name, bundle))
        }
    }
    */

    // A WorkDatabase handler always gets kind 1.
    constructor(workDatabase: WorkDatabase) : this(workDatabase, 1)
}
