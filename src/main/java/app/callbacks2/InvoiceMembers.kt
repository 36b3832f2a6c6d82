package app.callbacks2

import com.pelrerel.easyaccountskt.view.InvoiceCalculatorActivity

/** The document type printed at the foot of the invoice PDF. */
internal val InvoiceCalculatorActivity.footer get() = invoiceType
