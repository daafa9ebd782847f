/*
 * Models a screen state as Success, Loading or Error, each carrying optional data, with Error also
 * holding a one-shot exception.
 */
package app.core

sealed class UiState<T> {

    fun unwrap(): T? {
        return when (this) {
            is Success -> data
            is Error -> data
            is Loading -> data
        }
    }

    /** The data that the state carries, as the screens read it. */
    val value: T? get() = unwrap()

    /**
     * Returns null rather than false for any state that is not Loading.
     */
    fun isLoading(): Boolean? {
        return if (this is Loading<*>) {
            true
        } else {
            null
        }
    }

    fun getErrorMessage(): String? {
        return if (this is Error<T>) {
            // Only the first call on a given Error returns the message, and later calls return
            // null.
            exception.getContentIfNotHandled()?.message
        } else {
            null
        }
    }

    data class Success<T>(val data: T?) : UiState<T>()

    data class Loading<T>(val data: T?) : UiState<T>()

    data class Error<T>(
        val data: T?,
        val exception: ConsumableEvent<Exception>
    ) : UiState<T>()

}
