package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.accounts.AccountRepository
import app.observers.ViewUpdater
import adapter.MultiTypeAdapter

class DashboardViewModel(application: Application):AndroidViewModel(application){
   /**
    * !! throws during construction if getRepository returns null.
    */
   val repository: AccountRepository= AccountRepository.getInstance(application)!!;
   var dataSource: MultiTypeAdapter?= null;
   val loadingState: MutableLiveData<Boolean> = MutableLiveData(false);
   /**
    * switchMap swaps to the LiveData returned for each new loadingState value, starting from
    * false.
    */
   val loadingFlag:LiveData<Any> = Transformations.switchMap(loadingState, ViewUpdater(this,16));
    @JvmField
    var firmLiveData:LiveData<Any>? = null;
}
