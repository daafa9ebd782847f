package com.lanlenia.android.loyalty_program.ui.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyResponse
import com.minor.pizzacompany.R

/**
 * Where the registration screen leads: the OTP screen, with the phone number the OTP was sent to
 * and the registration that sent it, under the keys that LoyaltyOtpVerificationFragmentArgs reads.
 */
class LoyaltyProgramRegistrationFragmentDirections private constructor() {

    private data class ToLoyaltyOtpVerification(
        val phoneNumber: String,
        val response: RegisterLoyaltyResponse?,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_loyaltyProgramRegistrationFragment_to_loyaltyOtpVerificationFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("phoneNumber", phoneNumber)
                putParcelable("registerLoyaltyResponse", response)
            }
    }

    companion object {
        fun toLoyaltyOtpVerification(phoneNumber: String, response: RegisterLoyaltyResponse?): NavDirections =
            ToLoyaltyOtpVerification(phoneNumber, response)
    }
}
