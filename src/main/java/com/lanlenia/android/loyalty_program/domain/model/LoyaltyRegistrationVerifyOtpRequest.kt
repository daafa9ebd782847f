package com.lanlenia.android.loyalty_program.domain.model

import androidx.annotation.Keep
import ze.c_2

@Keep
data class LoyaltyRegistrationVerifyOtpRequest(
    @c_2("phonenumber") val phoneNumber: String,
    @c_2("ref") val otpRef: String,
    @c_2("code") val otp: String
)
