package app.loyalty

import app.livedata.ResultState
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyRequest
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyResponse
import loyalty2.LoyaltyRegistrationRepository

/**
 * Asks the backend to send an OTP to the phone number that joins the loyalty programme. A reply
 * without a body carries no OTP reference, so it is an error.
 */
class RegisterLoyaltyUseCase(private val repository: LoyaltyRegistrationRepository) {

    suspend fun register(request: RegisterLoyaltyRequest): ResultState<RegisterLoyaltyResponse> =
        when (val result = repository.registerLoyalty(request)) {
            is ResultState.Success -> result.data?.let { ResultState.Success(it) } ?: ResultState.Error(null)
            is ResultState.Error -> ResultState.Error(result.errorResponse)
            ResultState.Loading -> ResultState.Loading
        }
}
