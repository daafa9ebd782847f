/*
 * Error handler that discards its ErrorResponse, used by logout's sign-out call.
 */
package account

import com.lanlenia.models.ErrorResponse

object IgnoreErrorHandler : (ErrorResponse) -> Unit {
    override fun invoke(p1: ErrorResponse) {
    }
}
