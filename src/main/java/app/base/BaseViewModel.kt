package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent
import com.lanlenia.models.ErrorResponse

abstract class BaseViewModel: ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val errorResId = MutableLiveData<Int>()
    val errorEvent = SingleLiveEvent<ErrorResponse>()
    /**
     * Uses postValue so it may be called off the main thread; also ends loading.
     */
    fun onError2(e: ErrorResponse?){
        loading.postValue(false)
        errorEvent.postValue(e)
    }
}
