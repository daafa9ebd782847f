package com.lanlenia.android.loyalty_program.domain.model

import androidx.annotation.Keep
import ze.c_2

/**
 * token can be null even when data is present.
 */
@Keep
data class LoyaltyRegistrationVerifyOtpResponseData(
    @c_2("token") val token: String?
)
