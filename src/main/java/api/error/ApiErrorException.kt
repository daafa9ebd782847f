/*
 * Wraps a failed API call, keeping the error response, the request and the underlying cause, which
 * cause returns directly.
 */
package api.error

import com.lanlenia.models.ErrorResponse

import okhttp3.Request

class ApiErrorException(
    val response: ErrorResponse? = null,
    private val details: Request? = null,
    private val originalCause: Throwable? = null,
) : Throwable("Error response from the API", originalCause) {
    override val cause: Throwable?
        get() = originalCause
}
