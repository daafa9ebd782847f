package app.loyalty

import app.livedata.ResultState
import com.lanlenia.android.loyalty_program.domain.model.LoyaltyRegistrationVerifyOtpRequest
import loyalty2.LoyaltyRegistrationRepository
import model.ProductList

/**
 * Sends the OTP that the user typed, with the reference of the OTP that was sent.
 */
class LoyaltyVerifyOtpUseCase(private val repository: LoyaltyRegistrationRepository) {

    suspend fun verifyOtp(request: LoyaltyRegistrationVerifyOtpRequest): ResultState<ProductList?> =
        repository.registerLoyaltyOtp(request)
}
