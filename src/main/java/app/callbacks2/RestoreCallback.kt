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
			val accountObject = activity.viewModel.accounts
			val accounts = accountObject
			// The completion handler runs whether the job finished, failed or was cancelled; mode
			// 1 ignores cause, so success is always reported.
			activity.viewModel.viewModelScope.launch(Dispatchers.IO){
				val importer = TransactionImporter(accounts, activity.viewModel)
				importer.importTransactions()
			}.invokeOnCompletion(RestoreCallback(activity,  1))
		}
		1 -> {
			AppHelper.logAnalyticsEvent("manualRestore")
			val bundle = Bundle()
			bundle.putString("success", "All Data Imported.")
			val message = Message()
			message.data = bundle
			activity.errorHandler.sendMessage(message)
		}
		else -> activity.saveCustomers()
		}
	}
}
