/*
 * Holds one request's method, URL, optional body, expected model type and the builder producing
 * that model.
 */
package co.solvilix.android.api

import co.solvilix.android.models.Model
import okhttp3.HttpUrl
import okhttp3.RequestBody

open class SolvilixRequest<T : Model> internal constructor(
    val method: String,
    val url: HttpUrl,
    val payload: RequestBody?,
    val responseType: Class<T>,
    internal val builder: ModelBuilder<T>
)
