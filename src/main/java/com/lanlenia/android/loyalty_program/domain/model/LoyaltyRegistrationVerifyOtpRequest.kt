/*
 * JSON body for OTP verification, sending the phone number, reference and code under the keys
 * phonenumber, ref and code.
 */
package com.lanlenia.android.loyalty_program.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyRegistrationVerifyOtpRequest(
    @SerializedName("phonenumber") val phoneNumber: String,
    @SerializedName("ref") val otpRef: String,
    @SerializedName("code") val otp: String
)
