package app.callbacks2

import com.pelrerel.easyaccountskt.view.AddTransactionActivity

/** Class-initialisation marker of AddTransactionActivity: read for its side effect only. */
internal val AddTransactionActivity.Companion.flag: Int get() = AddTransactionActivity.DEFAULT_VALUE
