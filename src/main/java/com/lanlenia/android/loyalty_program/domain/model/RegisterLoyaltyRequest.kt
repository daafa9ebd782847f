/*
 * Request body carrying only the phone number, serialized under the JSON key phonenumber.
 */
package com.lanlenia.android.loyalty_program.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterLoyaltyRequest(
    @SerializedName("phonenumber") val phoneNumber: String
)
