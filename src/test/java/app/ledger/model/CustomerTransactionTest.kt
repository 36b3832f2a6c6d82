/*
 * Whole values print with no decimal part, and other values print rounded to at most two places.
 */
package app.ledger.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ledger shows amounts and balances through these formatters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomerTransactionTest {
    @Test
    fun amountsPrintWithoutTrailingZeroAndAtMostTwoDecimals() {
        assertEquals("250", CustomerTransaction(amount = 250.0).amountFormatted())
        // 3.456 rounds up to 3.46 at the third decimal.
        assertEquals("3.46", CustomerTransaction(amount = 3.456).amountFormatted())
        // 12.50 drops its trailing zero and prints as 12.5.
        assertEquals("12.5", CustomerTransaction(balance = 12.50).balanceFormatted())
    }
}
