/*
 * Wraps a suspending block in a cold flow that emits its single result. An Exception thrown by the
 * block is first mapped to an app error type, then logged through CrashLogger, then rethrown to
 * the collector.
 */
package app.extensions

import api.converter.ErrorResponseConverter
import api.error.ApiErrorException
import api.error.NoInternetException
import com.lanlenia.android.common.thirdparty.CrashLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.UnknownHostException

private fun mapException(e: Throwable): Throwable = when {
    // InterruptedIOException also covers socket timeouts, so both a timeout and a failed DNS
    // lookup become NoInternetException.
    e is UnknownHostException || e is InterruptedIOException -> NoInternetException
    // A null response leaves both response and details null, and the HttpException is kept as
    // originalCause.
    e is HttpException -> ApiErrorException(
        response = e.response()?.let { ErrorResponseConverter.convert(it) },
        details = e.response()?.raw()?.request,
        originalCause = e,
    )

    else -> e
}

/**
 * The block runs again on every collection, so each collector triggers its own call.
 */
fun <T> flowTransform(block: suspend FlowCollector<T>.() -> T): Flow<T> = flow {
    val result = try {
        block()
    } catch (e: Exception) {
        val logException = mapException(e)
        CrashLogger.logThrowable(logException)
        // The mapped exception is thrown, not the original one, so collectors only see the mapped
        // types.
        throw logException
    }
    emit(result)
}
