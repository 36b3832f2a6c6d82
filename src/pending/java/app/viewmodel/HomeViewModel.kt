package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.provider.RepositoryProvider

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    init {
        // The result is not kept, and the !! throws if the provider returns null.
        RepositoryProvider.get(application)!!
    }
}
