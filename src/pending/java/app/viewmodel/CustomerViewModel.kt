package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import adapter.SectionedListAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class CustomerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Construction throws NullPointerException if the provider returns null for this application.
     */
    private val repository = AccountRepository.getInstance(application)!!

    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SectionedListAdapter

    private var items: List<app.observers.SectionedItem> = emptyList()

    private lateinit var transactions: LiveData<List<CustomerWithTransactions>>

    var currentPage = 1

    private var total: Double = 0.0
}
