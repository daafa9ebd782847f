package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent
import com.lanlenia.models.ErrorResponse

abstract class BaseViewModel: ViewModel() {
    val loading = MutableLiveData<Boolean>()
    /** loading, under the name the screens observe it by. */
    val isLoading: LiveData<Boolean> get() = loading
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

    /**
     * The error handler that the view models hand to their repositories, under the name they call
     * it by: onError2 for a response that may be missing.
     */
    fun handleError(e: ErrorResponse?) = onError2(e ?: ErrorResponse(code = null, message = null))
}
