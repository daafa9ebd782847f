/*
 * Receives either the parsed model on success or the failure's Throwable.
 */
package co.solvilix.android.api

import co.solvilix.android.models.Model

interface SolvilixCallback<T : Model> {
    fun onSuccess(model: T)

    fun onError(error: Throwable)
}
