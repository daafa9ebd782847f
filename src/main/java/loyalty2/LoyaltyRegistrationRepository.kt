/*
 * Contract for loyalty registration: registering, changing the phone number and verifying the OTP.
 * Every call suspends and returns a ResultState whose payload may be null.
 */
package loyalty2

import app.livedata.ResultState
import com.lanlenia.android.loyalty_program.domain.model.ChangePhoneNumberResponse
import com.lanlenia.android.loyalty_program.domain.model.LoyaltyRegistrationVerifyOtpRequest
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyRequest
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyResponse
import model.ProductList

interface LoyaltyRegistrationRepository {

    suspend fun registerLoyalty(
        registerLoyaltyRequest: RegisterLoyaltyRequest
    ): ResultState<RegisterLoyaltyResponse?>

    suspend fun updatePhoneNumber(
        phoneNumber: String
    ): ResultState<ChangePhoneNumberResponse?>


    /**
     * OTP verification returns a ProductList rather than a registration response.
     */
    suspend fun registerLoyaltyOtp(
        registerLoyaltyRequest: LoyaltyRegistrationVerifyOtpRequest
    ): ResultState<ProductList?>
}
