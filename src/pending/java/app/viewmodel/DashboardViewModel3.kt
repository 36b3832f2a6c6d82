package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.provider.RepositoryProvider

class DashboardViewModel3(application: Application) : AndroidViewModel(application) {
    /**
     * The !! throws during construction if no repository is returned.
     */
    val repository = RepositoryProvider.get(application)!!
    lateinit var summaryLiveData : LiveData<Any>
}
