/*
 * Serves as a one-argument callback whose kind picks which create-account step it handles, and it
 * casts its argument to match. Kind 0 runs after an account is saved: it queues the group mapping
 * on the view model's scope, then starts a main-thread follow-up task. Kind 1 fills the four input
 * fields from a looked-up customer. Any other kind fills the group spinner from a list of groups
 * and wires the group toggle.
 */
package app.callbacks2

import android.view.View
import android.widget.ArrayAdapter
import com.pelrerel.easyaccountskt.view.CreateAccountActivity
import app.ledger.model.Customer
import app.ledger.model.CustomerGroups
import app.ledger.model.GroupAccountsMapping
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateAccountCallback(val activity: CreateAccountActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val p1 = p1 as Throwable
                // A group mapping is written only when a group is selected. Unchecking the group
                // toggle clears selectedGroupId through CheckedChangeHandler kind 0, so no mapping
                // is made in that case.
                val DEFAULT_GROUP_ID = activity.viewModel.selectedGroupId
                if (DEFAULT_GROUP_ID != null) {
                    val viewModel = activity.viewModel
                    // insertedId is a Long and is narrowed to Int for the mapping.
                    val mapping = GroupAccountsMapping(DEFAULT_GROUP_ID, activity.viewModel.insertedId.toInt())
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = GroupMappingTask(viewModel, mapping, null))
                }
                val dispatcher = Dispatchers.Default
                // CreateAccountTask runs on the main dispatcher in a new CoroutineScope rather
                // than viewModelScope, so clearing the view model does not cancel it.
                CoroutineScope(Dispatchers.Main).launch(block = CreateAccountTask(activity, null))
            }
            1 -> {
                val customer = p1 as Customer?
                if (customer != null) {
                    activity.binding.nameInput.setText(customer.name)
                    activity.binding.contactInput.setText(customer.contact)
                    activity.binding.locationInput.setText(customer.location)
                    activity.binding.refIdInput.setText(customer.refId)
                } else {
                    val DEFAULT_ID = CreateAccountActivity.DEFAULT_ID
                }
            }
            else -> {
                val list = p1 as List<CustomerGroups>
                val DEFAULT_ID = CreateAccountActivity.DEFAULT_ID
                // With an empty group list, the toggle is neither made visible nor given a
                // listener.
                if (list.isNotEmpty()) {
                    val names = list.map { it.name }
                    val list2 = names.toList()
                    // The spinner shows the names in list order, so spinner position n matches the
                    // group at list index n.
                    val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, list2)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    activity.binding.groupSpinner.adapter = adapter
                    activity.binding.groupToggle.visibility = View.VISIBLE
                    activity.binding.groupToggle.setOnCheckedChangeListener(
                        CheckedChangeHandler(activity, 0)
                    )
                }
            }
        }
    }
}
