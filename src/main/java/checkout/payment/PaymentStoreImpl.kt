/*
 * Implements PaymentStore by passing the payment method to and from the user session and reading
 * the BCP flag from persisted store detail. It keeps no state of its own.
 */
package checkout.payment

import app.user.UserSession
import cartstorage.PreferenceStorage
import com.lanlenia.android.menu.entity.StoreDetail
import io.AppKeys
import io.PaymentMethod

class PaymentStoreImpl(
    private val userManager: UserSession,
    private val preferenceStorage: PreferenceStorage
) : PaymentStore {

    override fun isBcp(): Boolean {
        // False when no StoreDetail is persisted under the store detail key.
        return preferenceStorage.getPersistenceObject(AppKeys.storeDetailKey, StoreDetail::class.java)?.isBcp ?: false
    }

    override fun setPayment(paymentMethod: PaymentMethod) {
        userManager.setPaymentMethod(paymentMethod)
    }

    override fun getPayment(): PaymentMethod? {
        return userManager.getPaymentMethod()
    }
}
