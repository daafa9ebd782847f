/*
 * Fills in PointsRepository by forwarding each method's arguments unchanged to one PizzaApi call.
 * That call runs inside the block given to flowTransform, and the Flow it returns is what the
 * caller gets.
 */
package points.repository

import api.PizzaApi
import app.coupon3.EarnPointQrCode
import app.extensions.flowTransform
import com.lanlenia.android.menu.entity.LoyaltyResult
import kotlinx.coroutines.flow.Flow
import transactionhistory.PointHistoryResponse

class PointsRepositoryImpl(private val appApi: PizzaApi) : PointsRepository {

    /**
     * The page and pageSize values go to the API without any range check here.
     */
    override fun getPointHistory(customerId: String, page: Int, pageSize: Int): Flow<PointHistoryResponse> = flowTransform {
        appApi.getPointHistory(customerId, page, pageSize)
    }

    override fun getQrCodeEarnPoint(customerId: String): Flow<EarnPointQrCode> = flowTransform {
        appApi.getPointQrCode(customerId)
    }

    override fun getExpiryPoint(customerId: String): Flow<LoyaltyResult>  = flowTransform {
        appApi.getPointExpiry(customerId)
    }
}
