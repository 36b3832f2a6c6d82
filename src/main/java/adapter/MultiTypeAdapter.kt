/*
 * Shows many kinds of ledger rows through one RecyclerView adapter whose row kind is fixed when it
 * is built. The overloaded constructors choose that kind from the static type of the listener
 * argument, and for some listener types from the type of an extra marker argument. The untyped
 * items list is cast to the matching element type in getItemCount, onCreateViewHolder and
 * onBindViewHolder. Each binder fills one holder and attaches a click listener that carries the
 * adapter's listener, the row's item and a numeric code. Two binders build and nest a child
 * adapter inside their row. The items list must be set before the RecyclerView asks for its count.
 */
package adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.shapes.OvalShape
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.ListAccountsByLocationActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import com.google.android.gms.ads.AdRequest

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.backup.AppHelper
import app.callbacks.CallbackRouter
import app.callbacks.PdfReports
import app.callbacks2.AccountDeleteCallback
import app.callbacks2.MultiListener
import app.callbacks2.MultiTargetListener
import listeners.click.ClickDispatcher
import app.dispatch.MultiHandler
import drawable.LetterDrawable
import com.google.gson.Gson
import app.ledger.BackupPath
import app.ledger.CurrencyOption
import app.ledger.InventorySummary
import app.ledger.InvoiceDto
import app.ledger.MonthlyAccountBalanceDto
import app.ledger.SelectAccountDto
import app.ledger.SummaryDto
import app.ledger.TransactionDto
import app.ledger.model.BankAccount
import app.ledger.model.ColorLabel
import app.ledger.model.Customer
import app.ledger.model.ReminderItem as CustomerComment
import app.ledger.model.CustomerGroups
import app.ledger.model.CustomerTransaction
import app.ledger.model.Invoices
import palette.ColorPalette
import app.prefs.ActivityCallbacks
import app.sync.ActionDispatcher
import app.sync.ProductBuilder
import util.StringUtils

/**
 * Adapter whose row layout and binding depend on the view type chosen by its constructor.
 */
class MultiTypeAdapter private constructor(
    val viewType: Int,
    var listeners: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rows as an untyped value that each view type casts to its own list type, so it
     * must hold a list whose elements match the constructor's type. The no-argument constructor
     * leaves it null, so the caller has to assign it before the adapter is attached.
     */
    var items: Any? = null

    // Items and listener are assigned by the caller for this type.
    constructor() : this(TYPE_MONTHLY_REPORT, null)

    /**
     * Each of these constructors fixes the view type only through overload resolution on its
     * parameter type. Each starts with an empty list, so getItemCount returns 0 until setItems
     * runs.
     */
    constructor(listener: ProductBuilder) : this(TYPE_ADDRESS_ITEM, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: PdfReports) : this(TYPE_LABEL, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: CustomerClickListener) : this(TYPE_ACCOUNT_LEDGER, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: ActivityCallbacks) : this(TYPE_INVENTORY_ITEM, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: MultiTypeHolder) : this(TYPE_CUSTOMER, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: MultiTargetListener) : this(TYPE_BILL_ITEM, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: AdapterCallback) : this(TYPE_CURRENCY, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: CallbackRouter) : this(TYPE_SUMMARY, listener) {
        items = emptyList<Any>()
    }

    // The extra parameter only tells apart adapters that share a listener type.
    constructor(listener: ActivityCallbacks, marker: Byte) : this(TYPE_BACKUP_PATH, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: CustomerGroupListener) : this(TYPE_CUSTOMER_LIST, listener) {
        items = emptyList<Any>()
    }

    /**
     * MultiTypeHolder is overloaded the same way: no marker gives the customer type, Byte gives
     * invoices and Short gives date headers.
     */
    constructor(listener: MultiTypeHolder, marker: Byte) : this(TYPE_INVOICE, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: ActivityCallbacks, marker: Char) : this(TYPE_ACCOUNT_MONTHLY, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: MultiTypeHolder, marker: Short) : this(TYPE_DATE_HEADER, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: ActivityCallbacks, marker: Int) : this(TYPE_DETAILED_ADDRESS, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: MultiHandler) : this(TYPE_SELECT_ACCOUNT, listener) {
        items = emptyList<Any>()
    }

    constructor(listener: MultiListener) : this(TYPE_MONTHLY_BALANCE, listener) {
        items = emptyList<Any>()
    }

    /**
     * Replaces the whole list and asks for a full rebind, with no diffing, so every visible row is
     * bound again.
     */
    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Only the size is read here. The casts on the generic List are unchecked, so a list with
     * wrong element types still gives a count. Any view type not listed, including
     * TYPE_MONTHLY_BALANCE, falls to the else branch.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            TYPE_ADDRESS_ITEM -> (items as List<ColorLabel>).size
            TYPE_LABEL -> (items as List<List<String>>).size
            TYPE_ACCOUNT_LEDGER -> (items as List<TransactionDto>).size
            TYPE_INVENTORY_ITEM -> (items as List<InventorySummary>).size
            TYPE_CUSTOMER -> (items as List<Customer>).size
            TYPE_BILL_ITEM -> (items as List<BankAccount>).size
            TYPE_CURRENCY -> (items as List<CurrencyOption>).size
            TYPE_SUMMARY -> (items as List<SummaryDto>).size
            TYPE_BACKUP_PATH -> (items as List<BackupPath>).size
            TYPE_CUSTOMER_LIST -> (items as List<CustomerGroups>).size
            TYPE_INVOICE -> (items as List<Invoices>).size
            TYPE_ACCOUNT_MONTHLY -> (items as List<List<SummaryDto>>).size
            TYPE_MONTHLY_REPORT -> (items as List<List<CustomerTransaction>>).size
            TYPE_DATE_HEADER -> (items as List<String>).size
            TYPE_DETAILED_ADDRESS -> (items as List<CustomerComment>).size
            TYPE_SELECT_ACCOUNT -> (items as List<SelectAccountDto>).size
            else -> (items as List<MonthlyAccountBalanceDto>).size
        }
    }

    /**
     * Dispatches on the adapter's fixed type, not on the position. The holder cast always matches
     * because onCreateViewHolder picks the holder class from the same viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            TYPE_BACKUP_PATH -> bindBackupPath(holder as SingleTextHolder, position)
            TYPE_ADDRESS_ITEM -> bindAddressItem(holder as ButtonItemViewHolder, position)
            TYPE_LABEL -> bindLabel(holder as LabelViewHolder, position)
            TYPE_CUSTOMER -> bindCustomer(holder as HeaderHolder, position)
            TYPE_BILL_ITEM -> bindBillItem(holder as TransactionHeaderHolder, position)
            TYPE_CURRENCY -> bindCurrency(holder as TwoTextHolder, position)
            TYPE_ACCOUNT_LEDGER -> bindAccountLedger(holder as ImageItemViewHolder, position)
            TYPE_INVENTORY_ITEM -> bindInventoryItem(holder as InterestRowHolder, position)
            TYPE_MONTHLY_REPORT -> bindMonthlyReport(holder as MonthlySummaryHolder, position)
            TYPE_SUMMARY -> bindSummary(holder as TextTextIconHolder, position)
            TYPE_CUSTOMER_LIST -> bindCustomerList(holder as LabelHolder, position)
            TYPE_INVOICE -> bindInvoice(holder as PairTextHolder, position)
            TYPE_ACCOUNT_MONTHLY -> bindAccountMonthly(holder as NestedListHolder, position)
            TYPE_DATE_HEADER -> bindDateHeader(holder as DateHeaderHolder, position)
            TYPE_DETAILED_ADDRESS -> bindDetailedAddress(holder as CaptionHolder, position)
            TYPE_SELECT_ACCOUNT -> bindSelectAccount(holder as LabelImageHolder, position)
            else -> bindMonthlyAccountBalance(holder as SummaryViewHolder, position)
        }
    }

    /**
     * Uses this.viewType and ignores the viewType parameter, because getItemViewType is not
     * overridden and every row in one adapter shares a single layout. The customer and backup-path
     * types inflate the same layout id but wrap it in different holder classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (this.viewType) {
            TYPE_ADDRESS_ITEM -> ButtonItemViewHolder(inflater.inflate(2131558580, parent, false))
            TYPE_LABEL -> LabelViewHolder(inflater.inflate(2131558480, parent, false))
            TYPE_ACCOUNT_LEDGER -> ImageItemViewHolder(inflater.inflate(2131558581, parent, false))
            TYPE_INVENTORY_ITEM -> InterestRowHolder(inflater.inflate(2131558575, parent, false))
            TYPE_CUSTOMER -> HeaderHolder(inflater.inflate(2131558466, parent, false))
            TYPE_BILL_ITEM -> TransactionHeaderHolder(inflater.inflate(2131558585, parent, false))
            TYPE_CURRENCY -> TwoTextHolder(inflater.inflate(2131558467, parent, false))
            TYPE_SUMMARY -> TextTextIconHolder(inflater.inflate(2131558498, parent, false))
            TYPE_BACKUP_PATH -> SingleTextHolder(inflater.inflate(2131558466, parent, false))
            TYPE_CUSTOMER_LIST -> LabelHolder(inflater.inflate(2131558468, parent, false))
            TYPE_INVOICE -> PairTextHolder(inflater.inflate(2131558577, parent, false))
            TYPE_ACCOUNT_MONTHLY -> NestedListHolder(inflater.inflate(2131558590, parent, false))
            TYPE_MONTHLY_REPORT -> MonthlySummaryHolder(inflater.inflate(2131558588, parent, false))
            TYPE_DATE_HEADER -> DateHeaderHolder(inflater.inflate(2131558469, parent, false))
            TYPE_DETAILED_ADDRESS -> CaptionHolder(inflater.inflate(2131558680, parent, false))
            TYPE_SELECT_ACCOUNT -> LabelImageHolder(inflater.inflate(2131558681, parent, false))
            else -> SummaryViewHolder(inflater.inflate(2131558610, parent, false))
        }
    }

    // region Binders

    private fun bindAddressItem(holder: ButtonItemViewHolder, position: Int) {
        // The item's colorCode must be a string that Color.parseColor accepts, such as a #RRGGBB
        // value. Otherwise parseColor throws IllegalArgumentException and the bind fails.
        val item = (items as List<ColorLabel>)[position]

        val parsedColor = Color.parseColor(item.colorCode)
        holder.contentLayout.setBackgroundColor(parsedColor)
        holder.titleView.text = item.label
       // A tap on the row and a tap on the action button reach the same listener with the same
       // item. The two differ only by the last argument, 0 for the row and 1 for the button.
       holder.itemView.setOnClickListener(TransactionActionListener(listeners,item,0))
        holder.actionButton.setOnClickListener(TransactionActionListener(listeners,item,1))
    }

    private fun bindLabel(holder: LabelViewHolder, position: Int) {
        val item = (items as List<List<String>>)[position]
        // joinToString uses its default ", " separator, so ["Cash", "Bank"] is shown as "Cash,
        // Bank".
        val label = item.joinToString()
        holder.labelView.text = label
        // Every binder gives ClickDispatcher a different numeric code, here 4, together with the
        // listener and the item. The receiver can therefore tell from the code which kind of row
        // was tapped.
        holder.itemView.setOnClickListener(ClickDispatcher(4,listeners,item))
    }

    private fun bindCustomer(holder: HeaderHolder, position: Int) {
        val item = (items as List<Customer>)[position]
        holder.titleView.text = item.name
        val id = item.id
        if (id != null) {
            // A negative id gets a light blue background and any other id gets white. When id is
            // null the background is not set, so the row keeps the color from the holder's
            // previous bind.
            if (id.toInt() < 0) {
                holder.containerLayout.setBackgroundColor(Color.parseColor("#BBDEFB"))
            } else {
                holder.containerLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }
        holder.itemView.setOnClickListener(ClickDispatcher(11,listeners,item))
    }

    private fun bindBillItem(holder: TransactionHeaderHolder, position: Int) {
        val item = (items as List<BankAccount>)[position]
        holder.titleText.text = item.bankName
        holder.subtitleText.text = item.accountName
        holder.amountText.text = item.accountNumber
        // An accountType of 1 shows "current". Every other value, including 0, shows "saving".
        val txt  =if(item.accountType==1){
           "current"
        }else{
            "saving"
        }

        holder.balanceText.text = txt
        holder.itemView.setOnClickListener(ClickDispatcher(13,listeners,item))
    }

    private fun bindCurrency(holder: TwoTextHolder, position: Int) {
        val item = (items as List<CurrencyOption>)[position]
        holder.titleText.text= item.currencyDisplayName.toString()
        holder.amountText.text =item.currencySymbol
        // Both branches set a background, so a recycled holder never keeps the selected color of
        // an earlier row.
        if (item.isSelected){
            holder.itemView.setBackgroundColor(Color.parseColor("#5d8a82"))
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFCDD2"))
        }
        holder.itemView.setOnClickListener(ClickDispatcher(15,listeners,item))
    }

    private fun bindAccountLedger(holder: ImageItemViewHolder, position: Int) {
        val item = (items as List<TransactionDto>)[position]
        holder.tertiaryText.text = item.customerName
        val amount = item.amount
        // The amount is compared with its own value truncated to Long. A whole number uses the
        // locale's grouping, so 1500.0 becomes "1,500" in an English locale. A fraction gets two
        // decimals, so 12.5 becomes "12.50". The decimal separator follows the default locale.
        val formatted = when (amount) {
            amount.toLong().toDouble() -> {
                try {
                    NumberFormat.getNumberInstance().format(amount)
                } catch (e: Exception) {
                    String.format("%d", amount.toLong())
                }
            }
            else -> {
                val formattedDecimal = String.format("%.2f", amount)
                String.format("%s", formattedDecimal)
            }
        }
        // Every amount is shown with a "/-" suffix, so 1500.0 appears as "1,500/-".
        holder.secondaryText.text = "${formatted}/-"
        holder.primaryText.text = "${item.dateToString()} -> ${item.comment}"
        // Type 1 is shown in black and every other type in red.
        if (item.type == 1){
            holder.secondaryText.setTextColor(Color.BLACK)
        } else {
            holder.secondaryText.setTextColor(Color.RED)
        }
        // Takes the upper-cased first character for the round letter icon. An empty customerName
        // makes substring throw StringIndexOutOfBoundsException.
        val s = item.customerName.substring(0, 1).uppercase(Locale.ROOT)
        val color :Int = item.color
        // Inside apply, the local val named color would win over the builder's property of the
        // same name, so this.color is needed to target the builder. Typeface, shape and text have
        // no local of that name, so they resolve to the builder.
        val b = LetterDrawable.builder().apply {
       typeface = Typeface.SANS_SERIF
        shape = OvalShape()
        this.color = color
        text = s
        }
        holder.iconView.setImageDrawable(LetterDrawable(b))
        holder.itemView.setOnClickListener(ClickDispatcher(5,listeners,item))
    }

    private fun bindInventoryItem(holder: InterestRowHolder, position: Int) {
        // Reads the previous and next items so that rows sharing a date form one visual group. The
        // group's header sits on its first row and its day totals on its last row.
        val list = items as List<InventorySummary>
        val item = list[position]
        val previousItem = if (position > 0) list[position - 1] else null
        val isLast = position == list.size - 1
        val nextItem = if (isLast) null else list[position + 1]
        Log.i("TAG", "onBindViewHolder: $position, ${list.size}")

        // Shows quantity and rate as "quantity * rate", each formatted by AppHelper.formatAmount.
        // The total of the row goes to totalView.
        val quantityOrRate =
            "${AppHelper.formatAmount(item.itemQuantity)} * ${AppHelper.formatAmount(item.itemRate)}"

        holder.principalView.text = quantityOrRate
        holder.rateView.text = item.itemName
        holder.noteView.text = item.fromTo
        holder.interestView.text = item.comment
        val amount = AppHelper.formatAmount(item.amount())
        holder.totalView.text = amount
        // The date header appears only when the date differs from the previous row's date.
        // Position 0 has no previous row, so it always shows one. When the header is shown, a null
        // date makes the non-null assertion throw.
        if (previousItem?.date == item.date) {
            holder.dateView.text = ""
            holder.dateView.visibility = View.GONE
        } else {
            holder.dateView.text = AppHelper.formatDate(item.date!!)
            holder.dateView.visibility = View.VISIBLE
        }
        // Day totals are shown under the last entry of each day.
        if ((nextItem == null || nextItem.date == item.date) && !isLast) {
            holder.detailLayout.visibility = View.GONE
        } else {
            holder.detailLayout.visibility = View.VISIBLE
            val text = StringUtils.concat3(
                "Purchase -> ",
                AppHelper.formatAmount(item.daySumIn),
                " /-"
            )
            holder.daysView.text = text
            val text1 = StringUtils.concat3(
                "Sale -> ",
                AppHelper.formatAmount(item.daySumOut),
                " /-"
            )
            holder.balanceView.text = text1
        }
        // Each bind sets the text color again, because holders are reused across rows of different
        // type.
        if (item.type == 1){
            holder.principalView.setTextColor(Color.BLACK)
        } else {
            holder.principalView.setTextColor(Color.RED)
        }
        holder.itemView.setOnClickListener(ClickDispatcher(9,listeners,item))
    }

    private fun bindSummary(holder: TextTextIconHolder, position: Int) {
        val item = (items as List<SummaryDto>)[position]
        holder.titleText.text = item.customerName
        // The sign is shown only by color: a positive balance is green and a negative one is red
        // with its absolute value. For example, -250.0 is shown as "250 /-" in red.
        if (item.balance >= 0) {
            val balance = item.balance
            val formattedBalance = when (balance) {
                balance.toLong().toDouble() -> {
                    try {
                        NumberFormat.getNumberInstance().format(balance)
                    } catch (e: Exception) {
                        String.format("%d", balance.toLong())
                    }
                }
                else -> {
                    val formattedDecimal = String.format("%.2f", balance)
                    String.format("%s", formattedDecimal)
                }
            }
            holder.amountText.text = "$formattedBalance /-"
            holder.amountText.setTextColor(Color.parseColor("#1B5E20"))
        } else {
            val positiveBalance = item.balance * -1
            val formattedNegativeBalance = when (positiveBalance) {
                positiveBalance.toLong().toDouble() -> {
                    try {
                        NumberFormat.getNumberInstance().format(positiveBalance)
                    } catch (e: Exception) {
                        String.format("%d", positiveBalance.toLong())
                    }
                }
                else -> {
                    val formattedDecimal = String.format("%.2f", positiveBalance)
                    String.format("%s", formattedDecimal)
                }
            }
            holder.amountText.text = "$formattedNegativeBalance /-"
            holder.amountText.setTextColor(Color.RED)
        }
        val s = item.customerName.substring(0, 1).uppercase(Locale.ROOT)
        // The icon color is drawn at random on every bind, so the same customer can get a new
        // color when the row is rebound or scrolled back into view.
        val palette = ColorPalette.DEFAULT
        val colors = palette.colors
        val color: Int = colors[palette.random.nextInt(colors.size)]
        val b = LetterDrawable.builder().apply {
            typeface = Typeface.SANS_SERIF
            shape = OvalShape()
            this.color = color
            text = s
        }
        holder.iconView.setImageDrawable(LetterDrawable(b))
        holder.itemView.setOnClickListener(ClickDispatcher(16,listeners,item))
    }

    private fun bindBackupPath(holder: SingleTextHolder, position: Int) {
        val item = (items as List<BackupPath>)[position]
        // Shows "Backup till " followed by the path name. The comparison with true accepts a
        // nullable flag, so null is treated as not selected.
        holder.labelText.text = StringUtils.concat2("Backup till ", item.name)
        if(item.selected == true){
            holder.itemView.setBackgroundColor(Color.GREEN)

        }else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }
        holder.itemView.setOnClickListener(ClickDispatcher(17,listeners,item))
    }

    private fun bindDateHeader(holder: DateHeaderHolder, position: Int) {
        val item = (items as List<String>)[position]
        holder.labelText.text = item
        holder.itemView.setOnClickListener(ClickDispatcher(21,listeners,item))
    }

    private fun bindCustomerList(holder: LabelHolder, position: Int) {
        val item = (items as List<CustomerGroups>)[position]
        val name = item.name
        holder.labelText.text = name
        // Only groups with groupType 0 get special colors, matched on the exact names shown. Every
        // branch sets both the background and the text color, so a reused holder never carries
        // colors over.
        if (item.groupType == 0) {
            when (item.name) {
                "Nil Balance" -> {
                    holder.itemView.setBackgroundColor(Color.parseColor("#777777"))
                    holder.labelText.setTextColor(Color.WHITE)
                }
                "Debtors" -> {
                    holder.itemView.setBackgroundColor(Color.parseColor("#EF9A9A"))
                    holder.labelText.setTextColor(Color.WHITE)
                }
                "Creditors" -> {
                    holder.itemView.setBackgroundColor(Color.parseColor("#A5D6A7"))
                    holder.labelText.setTextColor(Color.BLACK)
                }
                else -> {
                    holder.itemView.setBackgroundColor(Color.WHITE)
                    holder.labelText.setTextColor(Color.BLACK)
                }
            }
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
            holder.labelText.setTextColor(Color.BLACK)
        }
        holder.itemView.setOnClickListener(ClickDispatcher(19,listeners,item))
    }

    private fun bindInvoice(holder: PairTextHolder, position: Int) {
        val item = (items as List<Invoices>)[position]
        // Parses invoiceJson with Gson on every bind. The total amount goes to nameText.
        val invoiceDto = Gson().fromJson(item.invoiceJson, InvoiceDto::class.java)
        val nameText = "${item.invoiceTotalAmount} /-"
        holder.nameText.text = nameText
        val invoiceDtoHeader = invoiceDto.invoiceHeader
        // When the header or its customerName is absent, shows "--/--" followed by the timestamp
        // as dd-MM-yyyy on a new line. The timestamp is read as epoch milliseconds.
        val text = invoiceDtoHeader?.customerName
            ?: ("--/--\n" + SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(item.timestamp)))
        holder.amountText.text = text
        holder.itemView.setOnClickListener(ClickDispatcher(20,listeners,item))
    }

    private fun bindAccountMonthly(holder: NestedListHolder, position: Int) {
        // Each item is one group of summaries, and its first element supplies the location and the
        // ad flag, so a group must not be empty. The listener must be an ActivityCallbacks, as set
        // by the Char-marker constructor.
        val item = (items as List<List<SummaryDto>>)[position]
        val callbacks = listeners as ActivityCallbacks
        val customerLocation = item[0].customerLocation
        holder.titleText.text =customerLocation
        // The location title and the view-all text both go to LocationClickListener with the whole
        // group. The last argument is 0 for the title and 1 for view-all.
        holder.titleText.setOnClickListener(LocationClickListener(callbacks,item,0))

        holder.viewAll.setOnClickListener(LocationClickListener(callbacks,item,1))
        // Sums the group's balances. The sign picks the color and the absolute value is shown. For
        // balances 100 and -250 the sum is -150, shown as "150 /-" in red.
        val sumAmountByType = item.sumOf { it.balance }
        if (sumAmountByType >= 0) {
            holder.viewAll.setTextColor(Color.BLACK)
        } else {
            holder.viewAll.setTextColor(Color.RED)
        }
        val absolute = Math.abs(sumAmountByType)
        val formattedTotal = when (absolute) {
            absolute.toLong().toDouble() -> {
                try {
                    NumberFormat.getNumberInstance().format(absolute)
                } catch (e: Exception) {
                    String.format("%d", absolute.toLong())
                }
            }
            else -> {
                val formattedDecimal = String.format("%.2f", absolute)
                String.format("%s", formattedDecimal)
            }
        }
        holder.viewAll.text = "$formattedTotal /-"

        // The list's context must be a ListAccountsByLocationActivity, otherwise this cast throws.
        val activity = holder.itemList.context as ListAccountsByLocationActivity
        // A native ad is loaded only when all three conditions hold. Otherwise the container is
        // hidden, so a reused holder does not keep an earlier ad slot visible.
        val shouldLoadAd = MyApp.isBackupEnabled && AppHelper.shouldShowAds(activity) && item[0].showAds
        if (shouldLoadAd) {
            holder.container.visibility = View.VISIBLE
            AppHelper.loadNativeAd(activity, holder.container, null, false)
        } else {
            holder.container.visibility = View.GONE
        }

        // Each bind builds a new horizontal child adapter. The CallbackRouter argument selects the
        // TYPE_SUMMARY constructor, so each child row is drawn by bindSummary. The list is
        // assigned directly and then notified, which has the same effect as setItems.
        val listener = CallbackRouter(callbacks,13)
        val adapter = MultiTypeAdapter(listener)
        holder.itemList.adapter = adapter
        holder.itemList.layoutManager =
            LinearLayoutManager(holder.itemList.context, LinearLayoutManager.HORIZONTAL, false)
        adapter.items = item
        adapter.notifyDataSetChanged()

    }

    private fun bindMonthlyReport(holder: MonthlySummaryHolder, position: Int) {
        // The listener must be the Main2Activity, so when the no-argument constructor is used the
        // caller has to assign both listeners and items. An empty inner list marks an ad slot: the
        // header is hidden and a native ad fills the list container.
        val item = (items as List<List<CustomerTransaction>>)[position]
        val activity = listeners as Main2Activity
        if (item.isEmpty()){
            holder.headerContainer.visibility = View.GONE
            holder.adView.visibility = View.GONE
            holder.listContainer.visibility = View.VISIBLE
            AppHelper.loadNativeAd(activity, holder.listContainer, null, true)
        }else {

            holder.headerContainer.visibility = View.VISIBLE
            holder.adView.visibility = View.VISIBLE
            holder.listContainer.visibility = View.GONE
            // The month label is taken from the first transaction's date and formatted as a short
            // month name plus a four-digit year. When that date is null the label is cleared.
            val month = item[0].date
            val date = if (month != null) {
                SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(month)
            } else {
                null
            }
            holder.dateText.text = date
            if (AppHelper.shouldShowAds(activity)) {
                val adRequest = AdRequest.Builder().build()
                holder.adView.loadAd(adRequest)
            } else {
                holder.adView.visibility = View.GONE
            }
            // The inner MixedAdapter gets an ActionDispatcher bound to this holder and an
            // AccountDeleteCallback. The child list is then filled with this month's transactions.
            val callback = ActionDispatcher(activity, holder)
            val listener = AccountDeleteCallback(activity,3)
            val adapter = MixedAdapter(callback ,listener)
            holder.recyclerView.adapter = adapter
            adapter.items = item
            adapter.notifyDataSetChanged()
            adapter.notifyDataSetChanged()

            // Adds the divider only once, because the same RecyclerView is reused across binds and
            // each added decoration would draw another line.
            if (holder.recyclerView.itemDecorationCount == 0) {
                holder.recyclerView.addItemDecoration(
                    DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
                )
            }
            // Type 1 amounts and type 2 amounts are summed separately, using absolute values so
            // the stored sign does not matter. The local names closing and opening hold these two
            // sums, not balances: the type 2 sum goes to summaryTitle and the type 1 sum to
            // totalText.
            val payments = (item.filter { list -> list.type == 1 }.sumOf {
                Math.abs(
                    it.amount
                )
            })
            val paymentReceived =
                item.filter { list -> list.type == 2 }.sumOf { Math.abs(it.amount) }
            val closing = AppHelper.formatAmount(paymentReceived)
            holder.summaryTitle.text = closing
            val opening = AppHelper.formatAmount(payments)
            holder.totalText.text = opening

            holder.rowLayout.visibility = View.GONE
            holder.footerLayout.visibility = View.GONE
            holder.openingText.visibility = View.VISIBLE
            holder.closingText.visibility = View.VISIBLE

          // Rebuilds the balance before the first transaction by undoing that transaction. For a
          // first balance of 500 and an amount of 200, type 1 gives an opening of 300 and any
          // other type gives 700.
          val initialBalance = if (item[0].type == 1) {
              (item[0].balance - Math.abs(item[0].amount))
          } else {
              (item[0].balance + Math.abs(item[0].amount))
          }

            holder.openingText.text = "Opening Balance :- ${AppHelper.formatAmount(initialBalance)} /-  "
            // The closing balance is the last row's balance and is shown as an absolute value, so
            // a negative value is marked only by the red color. The opening balance keeps its sign
            // in the text.
            val closingBalance = item.last().balance
            holder.closingText.text ="Closing Balance :- ${AppHelper.formatAmount(Math.abs(closingBalance))} /-  "
            if (initialBalance >= 0) {
                holder.openingText.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                holder.openingText.setTextColor(Color.RED)
            }

            if (closingBalance >= 0) {
                holder.closingText.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                holder.closingText.setTextColor(Color.RED)
            }
        }
    }

    private fun bindDetailedAddress(holder: CaptionHolder, position: Int) {
        val item = (items as List<CustomerComment>)[position]
        // Shows the reminder's comments text. Code 22 identifies this row kind to ClickDispatcher.
        holder.captionText.text = item.comments
        holder.itemView.setOnClickListener(ClickDispatcher(22,listeners,item))
    }

    private fun bindSelectAccount(holder: LabelImageHolder, position: Int) {
        val item = (items as List<SelectAccountDto>)[position]
        holder.labelText.text = item.customerName
        // The icon marks the selected row. Both branches set visibility, so a reused holder does
        // not keep a mark from another row.
        if (item.selected){
            holder.iconView.visibility = View.VISIBLE
        } else {
            holder.iconView.visibility = View.GONE
        }

        holder.itemView.setOnClickListener(ClickDispatcher(23,listeners,item))
    }

    private fun bindMonthlyAccountBalance(holder: SummaryViewHolder, position: Int) {
        // The customer name goes into dateView and the two balances into the other views. The
        // balances are shown with toString and no amount formatting or suffix.
        val item = (items as List<MonthlyAccountBalanceDto>)[position]

        // Set text data
        holder.dateView.text = item.customerName

        holder.descriptionView.text = item.crBalance.toString()

        holder.amountView.text = item.drBalance.toString()

        holder.itemView.setOnClickListener(ClickDispatcher(28,listeners,item))
    }


    // endregion

    companion object {
        /**
         * These values only select this adapter's row kind and are never returned from
         * getItemViewType. They must stay distinct, because getItemCount, onCreateViewHolder and
         * onBindViewHolder all branch on them.
         */
        private const val TYPE_LABEL = 1
        private const val TYPE_ADDRESS_ITEM = 0
        private const val TYPE_CUSTOMER = 4
        private const val TYPE_BILL_ITEM = 5
        private const val TYPE_CURRENCY = 6
        private const val TYPE_ACCOUNT_LEDGER = 2
        private const val TYPE_INVENTORY_ITEM = 3
        private const val TYPE_MONTHLY_REPORT = 12
        private const val TYPE_SUMMARY = 7
        private const val TYPE_CUSTOMER_LIST = 9
        private const val TYPE_INVOICE = 10
        private const val TYPE_ACCOUNT_MONTHLY = 11
        private const val TYPE_DATE_HEADER = 13
        private const val TYPE_DETAILED_ADDRESS = 14
        private const val TYPE_SELECT_ACCOUNT = 15
        private const val TYPE_MONTHLY_BALANCE = 16
        private const val TYPE_BACKUP_PATH = 8
    }
}
