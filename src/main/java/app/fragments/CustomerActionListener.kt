/*
 * Handles the customer screen's buttons, using the code CustomerFragment passes in. The new-entry
 * action opens an EditEntryFragment bottom sheet for the selected customer. The call and share
 * actions read the contact number from the view model's summary LiveData at click time. The edit
 * action starts Main2Activity with the summary's id and the fragment's sourceActivity. Nothing is
 * cached in the listener, so each click reflects the summary value current at that moment.
 */
package app.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.pelrerel.easyaccountskt.view.Main2Activity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Actions: 0 new entry, 1 call, 2 edit customer, otherwise share by SMS
class CustomerActionListener(customerFragment: CustomerFragment, action: Int) : View.OnClickListener {
    val action: Int
    val customerFragment: CustomerFragment
    override fun onClick(view: View?) {
        val activity: FragmentManager?
        val date: String
        val i = this.action
        // The new entry is prefilled with the selectedIndex that CustomerFragment set from its
        // customerId. Its description is today's date in dd/MM/yyyy under the default locale, with
        // amount 0.0, an empty note and type 1.
        if (i == 0) {
            val currentCustomerId = this.customerFragment.viewModel.selectedIndex
            val activity2 = this.customerFragment.activity
            if (activity2 != null) {
                activity = activity2.getSupportFragmentManager()
            } else {
                activity = null
            }
            val currentDate = Date()
            date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(currentDate)
            val bottomSheetFragment = EditEntryFragment()
            bottomSheetFragment.firmId = currentCustomerId
            bottomSheetFragment.description = date
            bottomSheetFragment.amount = 0.0
            bottomSheetFragment.note = ""
            bottomSheetFragment.type = 1
            // If the fragment is detached, activity is null and the sheet is silently not shown.
            if (activity != null) {
                bottomSheetFragment.show(activity, "bottomSheet")
            }
            return
        }
        // Any code other than 0, 1 or 2 reaches the SMS share branch, so code 3 from
        // CustomerFragment lands here.
        if (i != 1) {
            if (i != 2) {
                val action2 = this.customerFragment.viewModel.summary?.value?.contact
                // A null or empty contact falls through to the toast below instead of opening the
                // chooser.
                if (action2 != null) {
                    val contact2 = this.customerFragment.viewModel.summary?.value?.contact
                    if (contact2 != "") {
                        // SENDTO with an smsto: URI restricts the chooser to messaging apps
                        // addressed to the contact. The body, subject and text are fixed literal
                        // strings.
                        val intent3 = Intent("android.intent.action.SENDTO")
                        val content = this.customerFragment.viewModel.summary?.value?.contact
                        intent3.setData(Uri.parse("smsto:" + content))
                        intent3.putExtra("sms_body", "message")
                        intent3.putExtra("android.intent.extra.SUBJECT", "Subject")
                        intent3.putExtra("android.intent.extra.TEXT", "message")
                        this.customerFragment.startActivity(Intent.createChooser(intent3, "Share Closing Balance"))
                        return
                    }
                }
                Toast.makeText(this.customerFragment.activity, "No Contact number specified.", Toast.LENGTH_SHORT).show()
                return
            }
            // Code 2 passes the summary's id and the sourceActivity through to Main2Activity.
            val intent2 = Intent(this.customerFragment.activity, Main2Activity::class.java)
            val customer = this.customerFragment.viewModel.summary?.value?.id
            intent2.putExtra("customerId", customer)
            intent2.putExtra("sourceActivity", this.customerFragment.sourceActivity)
            this.customerFragment.startActivity(intent2)
            return
        }
        // Code 1, the call action: like sharing, it requires a non-null, non-empty contact.
        val action = this.customerFragment.viewModel.summary?.value?.contact
        if (action != null) {
            val contact = this.customerFragment.viewModel.summary?.value?.contact
            if (contact != "") {
                val phoneNumber = this.customerFragment.viewModel.summary?.value?.contact
                if (phoneNumber != null) {
                    val intent = Intent("android.intent.action.DIAL")
                    intent.setData(Uri.parse("tel:" + phoneNumber))
                    val activity3 = this.customerFragment.activity
                    // resolveActivity checks that some app can handle the dial intent. If none
                    // can, or the fragment is detached, nothing happens, and the return below also
                    // skips the toast.
                    if ((activity3?.packageManager?.let { intent.resolveActivity(it) }) != null) {
                        this.customerFragment.startActivity(intent)
                    }
                }
                return
            }
        }
        // Reached only for code 1 when the contact is null or empty.
        Toast.makeText(this.customerFragment.activity, "No Contact number specified.", Toast.LENGTH_SHORT).show()
    }
    init {
        this.customerFragment = customerFragment
        this.action = action
    }
}
