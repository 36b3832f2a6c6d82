package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.repository.RepositoryProvider

class RepoViewModelQuaternary(application: Application) : AndroidViewModel(application) {
    val repository = RepositoryProvider.getInstance(application)!!
    /**
     * MonthListJob assigns this with the customer's distinct months in YYYY-MM form.
     */
    lateinit var statusLiveData: LiveData<List<String?>>
}
