package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.repository.RepositoryProvider

class RepoOnlyViewModel(application: Application) : AndroidViewModel(application) {
    init {
        // Result is discarded; construction throws only if the provider returns null.
        RepositoryProvider.getInstance(application)!!
    }
}
