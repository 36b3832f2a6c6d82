package com.pelrerel.easyaccountskt.view

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.pelrerel.easyaccountskt.R
import app.ui.binding.ButtonInputBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ledger.model.CustomerGroups
import app.backup.AppHelper
import app.accounts.AccountRepository
import app.viewmodel.CustomerSelectionViewModel
import app.viewmodel.fetchCustomerGroup

/**
 * Screen for creating or renaming a customer group. The "groupId" extra is 0 (DEFAULT_ID) for a
 * new group; otherwise it is the id of the group to edit.
 */
class CreateGroupActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding : ButtonInputBindingBase
    lateinit var viewModel : CustomerSelectionViewModel

    companion object {
        // A default ID used to differentiate between creating a new group and editing an existing one.
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply a custom theme to the activity.
        theme.applyStyle(R.style.Theme_PelreRel, false)
        // The theme style is applied before super.onCreate so the inflated views pick it up.
        super.onCreate(savedInstanceState)

        // Inflate the layout for this activity using data binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group)
        binding.lifecycleOwner = this

        // Customize the status bar color.
        window.statusBarColor = resources.getColor(R.color.black, theme)

        // --- ViewModel Initialization ---
        val application: Application = getApplication()
        val factory = ViewModelProvider.AndroidViewModelFactory(application)

        val provider = ViewModelProvider(this, factory)
        // Initialize the CreateGroupViewModel.
        viewModel = provider.get(CustomerSelectionViewModel::class.java)

        // Get the group ID passed from the previous activity. Defaults to 0 for a new group.
        val groupId = intent.getIntExtra("groupId", DEFAULT_ID)
        // selectedId carries the create/edit mode into onClick.
        viewModel.selectedId = groupId

        // If we are editing an existing group, load its data into the ViewModel.
        if (groupId != DEFAULT_ID) {
            // Existing data is loaded only when editing. For a new group the input starts empty.
            viewModel.viewModelScope.launch {
                viewModel.fetchCustomerGroup(groupId)
            }
        }

        // Fill the input with the group being edited.
        viewModel.firmsLive?.observe(this) { group ->
            binding.input.setText(group?.name)
        }

        // Set the click listener for the save button.
        binding.button.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view === binding.button) {
            // Get the group name from the input field.
            val groupName = binding.input.text.toString().trim()

            // Validate that the group name is not empty.
            if (groupName.isEmpty()) {
                Toast.makeText(this, "Please specify name", Toast.LENGTH_SHORT).show()
                binding.input.requestFocus()
                return // Stop execution if validation fails.
            }

            // Get the current firm ID from preferences.
            val currentFirmId = AppHelper.getAppPreferences().getInt("currentFirm", 1)

            // Create a new CustomerGroups object with the entered name.
            val customGroup = CustomerGroups(null, groupName, 1, currentFirmId)

            // If we are editing an existing group, set the ID to update it instead of creating a new one.
            if (viewModel.selectedId != DEFAULT_ID) {
                // With an id set, the save updates the existing group. A new group keeps a null
                // id.
                customGroup.id = viewModel.selectedId
            }

            // Perform the database insert/update operation on a background thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The save is launched but not awaited. The event, toast and navigation below run
                // immediately, whether or not the write has finished or succeeded.
                AccountRepository.mAppDatabase.customerGroupsDao().insert(customGroup)
            }

            // Log an analytics event.
            AppHelper.logAnalyticsEvent("groupCreated")

            // Show a confirmation message to the user.
            if (viewModel.selectedId != DEFAULT_ID) {
                // The message follows the mode. The analytics event above is "groupCreated" for
                // both creates and updates.
                Toast.makeText(this, "Updated Group!!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Created New Group!!", Toast.LENGTH_SHORT).show()
            }

            // Navigate the user back to the main list of all groups.
            startActivity(Intent(this, AllGroupsActivity::class.java))
        }
    }
}
