package app.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Tells a LiveData's observers that its value changed in place, by setting the same value again.
 * Call on the main thread.
 */
object LiveDataNotifier {
    fun <T> notifyChange(liveData: MutableLiveData<T>) {
        liveData.value = liveData.value
    }

    fun <T> notifyObserver(liveData: MutableLiveData<T>) = notifyChange(liveData)

    fun <T> notifyObservers(liveData: MutableLiveData<T>) = notifyChange(liveData)

    fun <T> refresh(liveData: MutableLiveData<T>) = notifyChange(liveData)
}

fun <T> MutableLiveData<T>.notifyChanged() = LiveDataNotifier.notifyChange(this)
