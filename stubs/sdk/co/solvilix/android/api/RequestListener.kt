// Stand-in for the payment gateway SDK's result listener (the SDK is not served by any registry).
package co.solvilix.android.api

import co.solvilix.android.models.Model

interface RequestListener<T : Model> {
    fun onRequestSucceed(model: T)

    fun onRequestFailed(throwable: Throwable)
}
