package app.loyaltyotp

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyResponse

/**
 * The OTP screen's arguments: the phone number to verify, whether the user came from signing up,
 * and the registration that already sent the OTP, if any.
 */
data class LoyaltyOtpVerificationFragmentArgs(
    val phoneNumber: String,
    val isFromSignUp: Boolean = false,
    val registerLoyaltyResponse: RegisterLoyaltyResponse? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LoyaltyOtpVerificationFragmentArgs {
            bundle.classLoader = LoyaltyOtpVerificationFragmentArgs::class.java.classLoader
            val phoneNumber = bundle.getString("phoneNumber")
                ?: throw IllegalArgumentException("Required argument \"phoneNumber\" is missing or null.")
            return LoyaltyOtpVerificationFragmentArgs(
                phoneNumber,
                bundle.getBoolean("is_from_sign_up", false),
                bundle.getParcelable("registerLoyaltyResponse"),
            )
        }
    }
}
