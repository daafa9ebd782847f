/*
 * Implements the loyalty registration contract by forwarding each call to LoyaltyApi and
 * converting the response with ResponseMapper.toResultState. The class holds no state of its own,
 * so each call maps one API response into one ResultState. Success, error and null-body handling
 * depend on the mapper.
 */
package loyalty2

import app.livedata.ResultState
import com.lanlenia.android.loyalty_program.domain.model.ChangePhoneNumberResponse
import com.lanlenia.android.loyalty_program.domain.model.LoyaltyRegistrationVerifyOtpRequest
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyRequest
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyResponse
import loyalty.LoyaltyApi
import mapper.ResponseMapper
import model.ProductList

class LoyaltyRegistrationRepositoryImpl(
    private val api: LoyaltyApi
) : LoyaltyRegistrationRepository {


    override suspend fun registerLoyalty(
        registerLoyaltyRequest: RegisterLoyaltyRequest
    ): ResultState<RegisterLoyaltyResponse?> =
        ResponseMapper.toResultState(
            api.registerLoyalty(registerLoyaltyRequest)
        )

    override suspend fun updatePhoneNumber(phoneNumber: String): ResultState<ChangePhoneNumberResponse?> =
        ResponseMapper.toResultState(
            api.updatePhoneNumber(phoneNumber)
        )

    /**
     * Delegates to LoyaltyApi.verifyOtp with the request unchanged.
     */
    override suspend fun registerLoyaltyOtp(registerLoyaltyRequest: LoyaltyRegistrationVerifyOtpRequest): ResultState<ProductList?> =
        ResponseMapper.toResultState(
            api.verifyOtp(registerLoyaltyRequest)
        )
}
