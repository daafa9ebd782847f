package app.livedata

import com.lanlenia.models.ErrorResponse

/**
 * A generic class that holds a value or an error response with loading status.
 */
sealed class ResultState<out R> {
    /**
     * Because of the out variance, Error and Loading, typed Nothing, fit any ResultState<R>.
     */
    data class Success<out T>(val data: T) : ResultState<T>()
    /**
     * errorResponse may be null.
     */
    data class Error(val errorResponse: ErrorResponse?) : ResultState<Nothing>()
    object Loading : ResultState<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$errorResponse]"
            Loading -> "Loading"
        }
    }
}
