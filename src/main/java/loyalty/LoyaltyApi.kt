/*
 * Declares Retrofit suspend endpoints for loyalty sign-up: a form-encoded phone number update,
 * plus an OTP create call and an OTP verify call that both send JSON bodies. Each returns a
 * Retrofit Response, so callers must check the HTTP status themselves. Verification hands back the
 * raw body unparsed.
 */
package loyalty

import com.lanlenia.android.loyalty_program.domain.model.ChangePhoneNumberResponse
import com.lanlenia.android.loyalty_program.domain.model.LoyaltyRegistrationVerifyOtpRequest
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyRequest
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoyaltyApi {
    /**
     * Sends phone_number as a form field rather than JSON. Retrofit rejects a FormUrlEncoded
     * method that has no Field parameter.
     */
    @FormUrlEncoded
    @POST("m1/update_phone_number")
    suspend fun updatePhoneNumber(@Field("phone_number") phoneNumber: String): Response<ChangePhoneNumberResponse>

    @POST("m1/otp/create")
    suspend fun registerLoyalty(@Body request: RegisterLoyaltyRequest): Response<RegisterLoyaltyResponse>

    @POST("m1/otp/verify")
    suspend fun verifyOtp(@Body request: LoyaltyRegistrationVerifyOtpRequest): Response<ResponseBody>
}
