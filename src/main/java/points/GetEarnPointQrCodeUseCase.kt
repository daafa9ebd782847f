/*
 * Gets the current user's customer id and returns the repository's earn-point QR flow, mapped to
 * its QR data. When no id is available, it returns a flow that fails with
 * MissingRequiredFieldException instead.
 */
package points

import api.error.MissingRequiredFieldException
import app.coupon3.QrCodeData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import points.repository.PointsRepository
import user.repository.UserRepository

class GetEarnPointQrCodeUseCase constructor(
    private val pointsRepository: PointsRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(): Flow<QrCodeData?> {
        val customerId = userRepository.getUser()?.customerId ?: ""
        return if (customerId.isEmpty()) {
            // A null user and a null id both become an empty string and end here. The exception is
            // thrown when the flow is collected, not when invoke is called.
            flow { throw MissingRequiredFieldException }
        } else {
            pointsRepository
                .getQrCodeEarnPoint(customerId)
                .map { container -> container.qrCodeData }
        }
    }
}
