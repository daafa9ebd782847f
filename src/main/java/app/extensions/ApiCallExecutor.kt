package app.extensions

import android.os.Handler
import android.os.Looper
import api.converter.ErrorResponseConverter
import com.lanlenia.models.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends a Retrofit call and hands its body to successHandler, or the backend's error (or the
 * failure's message) to errorHandler, on the main thread. Returns the call, so the caller can
 * cancel it.
 */
object ApiCallExecutor {

    private val mainThread = Handler(Looper.getMainLooper())

    fun <T> execute(
        responseFactory: Call<T>,
        successHandler: (T) -> Unit,
        errorHandler: (ErrorResponse) -> Unit
    ): Call<T>? {
        responseFactory.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    @Suppress("UNCHECKED_CAST")
                    val body = response.body() as T
                    mainThread.post { successHandler(body) }
                } else {
                    val error = ErrorResponseConverter.convert(response)
                    mainThread.post { errorHandler(error) }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (call.isCanceled) return
                val error = ErrorResponse(code = null, message = t.message)
                mainThread.post { errorHandler(error) }
            }
        })
        return responseFactory
    }
}
