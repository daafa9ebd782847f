/*
 * Declares order fetching through success and failure callbacks, the current user's LocaleStyle,
 * and one stored on/off preference.
 */
package app.tracking

import com.lanlenia.android.common.entity.Order
import com.lanlenia.models.ErrorResponse
import io.LocaleStyle

interface OrderTrackingRepository {

    fun fetchOrders(successHandler: (List<Order>) -> Unit, failureHandler: (ErrorResponse) -> Unit)

    fun getCurrentUser(): LocaleStyle

    fun isPreferenceEnabled(): Boolean

    fun enablePreference(enable: Boolean)
}
