/*
 * Runs the stages of a restore, chosen by mode. Mode 0 launches the transaction import on the IO
 * dispatcher in the view model's scope and registers mode 1 as its completion handler. Mode 1
 * posts the outcome to the activity's errorHandler as "errorMsg" or "success". Any other mode
 * saves customers through the activity.
 */
package app.callbacks2

import android.os.Bundle
import android.os.Message
import androidx.lifecycle.viewModelScope
import app.backup.AppHelper
import app.viewmodel.TransactionImporter
import com.pelrerel.easyaccountskt.view.CsvToolActivityActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestoreCallback(val activity: CsvToolActivityActivity, val mode: Int): (Throwable?) -> Unit {

	override operator fun invoke(cause: Throwable?) {
		when(mode) {
		0 -> {
			// When mode 0 is itself used as a completion handler, a failure skips the import and
			// is reported at once through mode 1.
			if (cause != null) return RestoreCallback(activity, 1)(cause)
			// The accounts are read on the caller's thread, before the coroutine starts.
			val accounts = activity.viewModel.accounts
			// The completion handler runs whether the job finished, failed or was cancelled; mode
			// 1 reports success only when cause is null, and the error otherwise.
			activity.viewModel.viewModelScope.launch(Dispatchers.IO){
				val importer = TransactionImporter(accounts, activity.viewModel)
				importer.importTransactions()
			}.invokeOnCompletion(RestoreCallback(activity,  1))
		}
		1 -> {
			val bundle = Bundle()
			if (cause != null) {
				// When the throwable has no localized message, its own string form is used
				// instead.
				bundle.putString("errorMsg", "Import failed: " + (cause.localizedMessage ?: cause))
			} else {
				AppHelper.logAnalyticsEvent("manualRestore")
				bundle.putString("success", "All Data Imported.")
			}
			val message = Message()
			message.data = bundle
			activity.errorHandler.sendMessage(message)
		}
		else -> activity.saveCustomers()
		}
	}
}
