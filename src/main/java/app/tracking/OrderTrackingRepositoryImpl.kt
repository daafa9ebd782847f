/*
 * Backs the tracking repository with three collaborators. Orders come from the API call run
 * through ApiCallExecutor, the LocaleStyle is the session's language, and the preference is a
 * boolean under the tracking flag key.
 */
package app.tracking

import app.extensions.ApiCallExecutor
import app.user.UserSession
import api.PizzaApi
import cartstorage.PreferenceStorage
import com.lanlenia.android.common.entity.Order
import com.lanlenia.models.ErrorResponse
import io.LocaleStyle
import io.AppKeys.PreferenceKeys

class OrderTrackingRepositoryImpl(
    private val api: PizzaApi,
    private val userManager: UserSession,
    private val preferenceStorage: PreferenceStorage
) : OrderTrackingRepository {

    override fun fetchOrders(successHandler: (List<Order>) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        // The lambda only forwards the order list to successHandler, while failureHandler is
        // handed on unchanged.
        ApiCallExecutor.execute(api.getOrders(), { orders -> successHandler.invoke(orders) }, failureHandler)
    }

    override fun getCurrentUser(): LocaleStyle {
        return userManager.language
    }

    override fun isPreferenceEnabled(): Boolean {
        // Reads false when the key has never been written.
        return preferenceStorage.getBoolean2(PreferenceKeys.trackingFlagKey(), false)
    }

    override fun enablePreference(enable: Boolean) {
        preferenceStorage.putBoolean2(PreferenceKeys.trackingFlagKey(), enable)
    }
}
