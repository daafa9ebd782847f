/*
 * OTP verification reply: a status string, with nullable data and message that callers must
 * null-check before use.
 */
package com.lanlenia.android.loyalty_program.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyRegistrationVerifyOtpResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: LoyaltyRegistrationVerifyOtpResponseData?,
    @SerializedName("message") val message: String?
)
