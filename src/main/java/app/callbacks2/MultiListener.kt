package app.callbacks2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import app.accessibility.ResourceTransformation
*/
import app.backup.BooleanCallback
import app.backup.FullScreenAdCallback
import app.base.BaseHolder
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import app.bottomsheet.SheetActivity
import app.bottomsheet.SheetInsetsListener
*/
import app.calendar.MonthItem
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import app.database.CurrencyMappingDao
*/
import app.fragments.CustomerSummaryFragment
import app.ledger.TransactionDto
import app.ledger.model.LinkedTransactionsMapping
import adapter.TransactionCallback
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import app.popup.MenuEntry
import app.popup.MenuListener
*/
import app.network.TaskDispatcher
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import app.text.TextViewWrapper
*/
import app.viewholders.SummaryViewHolder
import adapter.HolderAdapter
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.AddTransactionActivity
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import com.pelrerel.easyaccountskt.view.CreateAccountActivity
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity
import com.pelrerel.easyaccountskt.view.HelpActivity
import com.pelrerel.easyaccountskt.view.InvoiceCalculatorActivity
import com.pelrerel.easyaccountskt.view.MainActivity
import com.pelrerel.easyaccountskt.view.MonthlySalePurchaseActivity
import com.pelrerel.easyaccountskt.view.MonthlySummaryActivity
import com.pelrerel.easyaccountskt.view.SummaryByLocationActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Kind selects the branch in onResult. Every other callback casts target to its own expected type,
 * so target must match the callback this instance is registered for.
 */
class MultiListener(val target: Any, val kind: Int) : BooleanCallback, ValueEventListener, TransactionCallback,
    HolderAdapter {

    /**
     * The target is a map with kind 13, so this instance only suits callbacks that never cast
     * target, such as createViewHolder.
     */
    constructor() : this(ConcurrentHashMap<Any, Any>(), 13) {
        AtomicInteger(0)
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    constructor(target: TextView) : this(TextViewWrapper(target), 8)
    */

    // TransactionCallback
    override fun onTransactionClick(transactionDto: TransactionDto) {
        val id: Int = transactionDto.customerId
        if (id >= 0) {
            val customerId = transactionDto.customerId
            val bundle = Bundle()
            bundle.putInt("param1", customerId)
            bundle.putString("param2", "")
            val customerSummaryFragment = CustomerSummaryFragment()
            customerSummaryFragment.setArguments(bundle)
            val activity = target as MonthlySummaryActivity
            customerSummaryFragment.show(activity.supportFragmentManager, "")
        }
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    // DragToDismiss
    override fun onSwipeDismiss(child: View): Boolean {
        val swipeDismissBehavior = target as SwipeDismissBehavior<View>
        var originalDecision = false
        if (swipeDismissBehavior.w(child)) {
            // A value of 1 marks a right-to-left layout.
            val direction = if (child.layoutDirection == View.LAYOUT_DIRECTION_RTL) 1 else 0
            val swipeDirection = swipeDismissBehavior.e
            // This is true when the swipe runs start-to-end in a right-to-left layout or
            // end-to-start in a left-to-right one. In both cases the motion is leftward, so a
            // 300-pixel-wide child moves by -300; otherwise it moves by 300.
            val dismissAnimation =
                swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && direction != 0 ||
                    swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && direction == 0
            val offset = if (dismissAnimation) -child.width else child.width
            child.offsetLeftAndRight(offset)
            child.alpha = 0f
            swipeDismissBehavior.b?.q(child)
            originalDecision = true
        }
        return originalDecision
    }
    */

    // MonthHeader
    override fun bindMonthHeader(container: BaseHolder, data: Any) {
        val holder = container as SummaryViewHolder
        val item = data as MonthItem
        val ym = item.yearMonth
        // The month name is lowercased and its first letter titlecased, so JANUARY becomes
        // January, followed by a space and the year.
        holder.titleView?.setText(
            ym.month.name.lowercase().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            } + " " + ym.year
        )
        // Each weekday label keeps its first three characters, so "Monday" becomes "Mon". weekDays
        // needs at least seven entries, and each entry needs at least three characters, or
        // subSequence throws.
        holder.amountView?.text = (target as MainActivity).weekDays[0].toString().subSequence(0, 3)
        holder.balanceView?.text = (target as MainActivity).weekDays[1].toString().subSequence(0, 3)
        holder.statusView?.text = (target as MainActivity).weekDays[2].toString().subSequence(0, 3)
        holder.dueView?.text = (target as MainActivity).weekDays[3].toString().subSequence(0, 3)
        holder.paidView?.text = (target as MainActivity).weekDays[4].toString().subSequence(0, 3)
        holder.overdueView?.text = (target as MainActivity).weekDays[5].toString().subSequence(0, 3)
        holder.totalView?.text = (target as MainActivity).weekDays[6].toString().subSequence(0, 3)
    }

    // BooleanCallback
    override fun onConfirm(arg: Boolean) {
        // Kind 0 opens help on true and shows the full-screen ad on false, if one is loaded. Kind
        // 2 hides the loading views whatever arg is. Other kinds act only on true.
        when (kind) {
            0 -> {
                val activity = target as CreateAccountActivity
                if (arg) {
                    activity.startActivity(
                        Intent(activity, HelpActivity::class.java)
                    )
                } else {
                    val adConfig = MyApp.adConfig
                    if (adConfig != null) {
                        adConfig.setFullScreenContentCallback(
                            FullScreenAdCallback(activity)
                        )
                        MyApp.adConfig?.show(activity, TaskDispatcher(activity, 28))
                    }
                }
            }
            2 -> {
                val binding = (target as HelpActivity).binding
                binding.loadingIndicator.visibility = View.GONE
                binding.loadingText.visibility = View.GONE
                binding.loadingLayout.visibility = View.GONE
                binding.loadingOverlay.visibility = View.GONE
            }
            else -> if (arg) {
                val activity = target as InvoiceCalculatorActivity
                val viewModel = activity.viewModel
                val counter = activity.counter
                // The delete runs on IO. The activity restarts with its own intent once it
                // completes.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        viewModel.deleteRecordById(counter)
                    }
                    val intent = activity.intent
                    activity.finish()
                    activity.startActivity(intent)
                }
            }
        }
    }

    // BaseHolder
    override fun createViewHolder(view: View): BaseHolder {
        return SummaryViewHolder(view)
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    // MenuListener
    override fun onMenuClosed(menuEntry: MenuEntry) {
    }

    override fun onNavigationItemSelected(menuEntry: MenuEntry, item: MenuItem): Boolean {
        val handler = (target as CurrencyMappingDao).listener as MenuActionHandler?
        if (handler != null) {
            val itemId = item.itemId
            val context = handler.context
            // Item ids not listed here still return true, so the selection counts as handled.
            when (itemId) {
                2131361854 -> context.startActivity(Intent(context, AllTransactionsActivity::class.java))
                2131361855 -> context.startActivity(Intent(context, MonthlySalePurchaseActivity::class.java))
                2131361886 -> context.startActivity(Intent(context, SummaryByLocationActivity::class.java))
                2131361894 -> context.startActivity(Intent(context, AddTransactionActivity::class.java))
            }
            return true
        }
        // False means no handler is set, so the selection stays unhandled.
        return false
    }
    */

    // Firebase
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val mappingSet: MutableList<LinkedTransactionsMapping> = ArrayList()
        for (mappingSnapshot in dataSnapshot.children) {
            val mapping: LinkedTransactionsMapping? =
                mappingSnapshot.getValue(LinkedTransactionsMapping::class.java)
            // Children whose getValue yields null are skipped.
            mapping?.let { mappingSet.add(it) }
        }
        val activity = target as FirebaseBackupRestoreActivity
        val viewModel = activity.viewModel
        // The background insert receives a fresh read-only copy of the collected mappings.
        val mappings = mappingSet.toList()
        val job = viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.insertAll(mappings)
        }
        // Runs once the insert job completes, whether it finished normally, failed or was
        // cancelled.
        job.invokeOnCompletion(DayBookOptionListener(activity, 1))
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // A cancelled read is only logged, and nothing is inserted.
        Log.i("restore", "error: $databaseError")
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    // WindowInset
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sheet = target as SheetActivity
        val previousListener = sheet.insetsListener1
        // The previous listener is removed first, so each inset pass leaves one listener from this
        // sheet registered.
        if (previousListener != null) {
            sheet.sheetBehavior1.W.remove(previousListener)
        }
        sheet.insetsListener1 = SheetInsetsListener(sheet.baseline, insets)
        sheet.insetsListener1!!.setWindow(sheet.window)
        val behavior = sheet.sheetBehavior1
        val listener = sheet.insetsListener1
        val callbacks = behavior.W
        // The contains check keeps the same listener from being added twice.
        if (!callbacks.contains(listener)) {
            callbacks.add(listener)
        }
        // The insets are returned as received, so child views still get them.
        return insets
    }
    */
}
