package api.converter

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lanlenia.models.ErrorResponse
import retrofit2.Response

/**
 * Reads the backend's error body ({"code", "message", "statusCode"}) of a failed response. A body
 * that is not such JSON gives the HTTP status and message instead.
 */
object ErrorResponseConverter {

    private val gson = Gson()

    fun convert(response: Response<*>): ErrorResponse {
        val body = response.errorBody()?.string()
        val parsed = try {
            body?.let { gson.fromJson(it, ErrorResponse::class.java) }
        } catch (e: JsonParseException) {
            null
        }
        return parsed ?: ErrorResponse(code = response.code(), message = response.message(), statusCode = response.code())
    }
}
