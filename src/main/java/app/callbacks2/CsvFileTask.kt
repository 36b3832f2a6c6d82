/*
 * Exports the view model's selected transactions to a CSV file at uri, or reads CSV rows from it,
 * depending on mode. Mode 1 reads, and every other mode writes. Writing sends one seven-column row
 * per transaction and then posts the uri with a share type to the activity's callbackHandler.
 * Reading posts each row as a "cellData" array to the activity's errorHandler, then ends with a
 * message whose cellData is null. Writing needs a non-null uri; reading does nothing when uri is
 * null.
 */
package app.callbacks2

import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import app.ledger.CompleteTransaction
import com.pelrerel.easyaccountskt.view.CsvToolActivityActivity
import com.opencsv.CSVReader
import com.opencsv.CSVWriter
import java.io.BufferedReader
import java.io.FileWriter
import java.io.InputStreamReader

class CsvFileTask(val activity: CsvToolActivityActivity, val uri: Uri?, val mode: Int): () -> Unit {
	/**
	 * This two-argument form takes its parameters in the opposite order and always selects mode 1,
	 * the CSV read.
	 */
	constructor(uri: Uri?, activity: CsvToolActivityActivity) : this(activity, uri, 1)

	override operator fun invoke() {
		when(mode) {
		0 -> {
			val parcelFileDescriptor = activity.contentResolver.openFileDescriptor(uri!!, "w")
			parcelFileDescriptor?.use{
				// The inner use closes the writer first, and the outer use then closes the file
				// descriptor.
				FileWriter(parcelFileDescriptor.fileDescriptor).use{fileWriter ->
					val completeTransactions = activity.viewModel.selectedTransactions?.value as List<CompleteTransaction>?
					val csvWriter = CSVWriter(fileWriter)
					if (completeTransactions != null) {
						for(transaction in completeTransactions){
							// The column order is name, location, contact, amount, date, type and
							// comment, and reading a file back gives its cells in that order.
							csvWriter.writeNext(arrayOf(transaction.customerName, transaction.customerLocation, transaction.customerContact, transaction.amount.toString(), transaction.dateToString(), transaction.type.toString(), transaction.comment))
						}
					}
					// Closing flushes the writer, so the file is complete before its uri is sent
					// on for sharing.
					csvWriter.close()
					val bundle = Bundle()
					bundle.putParcelable("uri", uri)
					bundle.putString("shareType", "*/*")
					val message = Message()
					message.data = bundle
					activity.callbackHandler.sendMessage(message)
				}
			}
		}
		1 -> {
			if(uri != null) {
				activity.contentResolver.openInputStream(uri).use{ inputStream ->
					val bufferedReader = BufferedReader(InputStreamReader(inputStream))
					val csvReader = CSVReader(bufferedReader)
					// readNext returns null at the end of input, and the safe call in the loop
					// condition then ends the loop.
					var nextLine: Array<String?>? = csvReader.readNext()
					val handler = activity.errorHandler
					// Rows are passed on until one has an empty first cell; null cell data then marks the end
					while(nextLine?.get(0)?.isNotEmpty() == true){
						try {
							if(nextLine.isNotEmpty()){
								val bundle = Bundle()
								bundle.putStringArray("cellData", nextLine)
								val message = Message()
								message.data = bundle
								handler.sendMessage(message)
							}
						}catch(e: Exception) {
							Log.i("onActivityResult", "onActivityResult: $e")
						}
						val nextRow = csvReader.readNext()
						nextLine = nextRow
					}
					val bundle = Bundle()
					// Null cellData tells the handler that no more rows follow, and it is sent
					// even when no row was read.
					bundle.putStringArray("cellData", null)
					val message = Message()
					message.data = bundle
					handler.sendMessage(message)
				}
			}
		}
		else -> {
			// This writes the same rows and posts the same share message as mode 0.
			val parcelFileDescriptor = activity.contentResolver.openFileDescriptor(uri!!, "w")
			parcelFileDescriptor?.use{
				FileWriter(parcelFileDescriptor.fileDescriptor).use{fileWriter ->
					val completeTransactions = activity.viewModel.selectedTransactions?.value as List<CompleteTransaction>?
					val csvWriter = CSVWriter(fileWriter)
					if (completeTransactions != null) {
						for(transaction in completeTransactions){
							csvWriter.writeNext(arrayOf(transaction.customerName, transaction.customerLocation, transaction.customerContact, transaction.amount.toString(), transaction.dateToString(), transaction.type.toString(), transaction.comment))
						}
					}
					csvWriter.close()
					val bundle = Bundle()
					bundle.putParcelable("uri", uri)
					bundle.putString("shareType", "*/*")
					val message = Message()
					message.data = bundle
					activity.callbackHandler.sendMessage(message)
				}
			}
		}

		}
	}

}
