package mapper

import api.converter.ErrorResponseConverter
import app.livedata.ResultState
import retrofit2.Response

/**
 * Turns a Retrofit response into a ResultState: a 2xx reply is Success with its body, any other
 * reply is Error with the backend's error body.
 */
object ResponseMapper {

    @Suppress("UNCHECKED_CAST")
    fun <T> toResultState(response: Response<*>): ResultState<T?> =
        if (response.isSuccessful) {
            ResultState.Success(response.body() as T?)
        } else {
            ResultState.Error(ErrorResponseConverter.convert(response))
        }
}
