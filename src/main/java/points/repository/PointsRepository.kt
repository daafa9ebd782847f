/*
 * States the loyalty-point reads for a customer ID: paged point history, a QR code for earning
 * points, and expiring points, each returned as a Flow.
 */
package points.repository

import app.coupon3.EarnPointQrCode
import com.lanlenia.android.menu.entity.LoyaltyResult
import kotlinx.coroutines.flow.Flow
import transactionhistory.PointHistoryResponse

interface PointsRepository {

    fun getPointHistory(customerId: String, page: Int, pageSize: Int): Flow<PointHistoryResponse>

    fun getQrCodeEarnPoint(customerId: String): Flow<EarnPointQrCode>

    fun getExpiryPoint(customerId: String) : Flow<LoyaltyResult>
}
