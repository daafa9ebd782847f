package com.lanlenia.android.loyalty_program.domain.model

import androidx.annotation.Keep
import ze.c_2

@Keep
data class RegisterLoyaltyRequest(
    @c_2("phonenumber") val phoneNumber: String
)
