/*
 * Payload of the verification reply, holding a token that may be null.
 */
package com.lanlenia.android.loyalty_program.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyRegistrationVerifyOtpResponseData(
    @SerializedName("token") val token: String?
)
