package com.lanlenia.android.loyalty_program.domain.model

import androidx.annotation.Keep
import ze.c_2

/**
 * data and message are nullable, so check both before use.
 */
@Keep
data class LoyaltyRegistrationVerifyOtpResponse(
    @c_2("status") val status: String,
    @c_2("data") val data: LoyaltyRegistrationVerifyOtpResponseData?,
    @c_2("message") val message: String?
)
