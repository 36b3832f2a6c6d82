/*
 * Resets AddTransactionActivity's entry form as a suspend block that ignores its CoroutineScope.
 * It focuses emailInput, hides the keyboard, zeroes retryCount, empties four inputs and the
 * calculation text, and hides the phone and zip fields. It touches views, so it must run on the
 * main thread.
 */
package app.callbacks2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.pelrerel.easyaccountskt.view.AddTransactionActivity
import kotlinx.coroutines.CoroutineScope

class ClearTransactionFormAction(
    private val activity: AddTransactionActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val b = activity.binding
        // Focus is requested first so currentFocus below is a view whose window token can dismiss
        // the keyboard.
        b.emailInput.requestFocus()

        val view = activity.currentFocus
        if (view != null) {
            activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                .let { it as InputMethodManager }
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        activity.viewModel.retryCount = 0

        b.emailInput.setText("")
        b.countryInput.setText("")
        b.zipInput.setText("")
        b.phoneInput.setText("")
        activity.calculation = ""

        b.phoneInput.visibility = View.GONE
        b.zipLayout.visibility = View.GONE
    }
}
