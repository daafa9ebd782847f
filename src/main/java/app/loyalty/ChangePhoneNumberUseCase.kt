package app.loyalty

import app.livedata.ResultState
import com.lanlenia.android.loyalty_program.domain.model.ChangePhoneNumberResponse
import loyalty2.LoyaltyRegistrationRepository

/**
 * Makes a phone number that has just been verified by OTP the account's phone number.
 */
class ChangePhoneNumberUseCase(private val repository: LoyaltyRegistrationRepository) {

    suspend fun changePhoneNumber(phoneNumber: String): ResultState<ChangePhoneNumberResponse?> =
        repository.updatePhoneNumber(phoneNumber)
}
