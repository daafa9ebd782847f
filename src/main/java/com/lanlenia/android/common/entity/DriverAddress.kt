/*
 * Driver address record mapped by Gson from JSON; @Keep stops code shrinking from removing or
 * renaming it, and only the Float id is non-null.
 */
package com.lanlenia.android.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DriverAddress(
    @field:SerializedName("id") val id: Float,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("details") val details: String?,
    @field:SerializedName("phone_number") val phoneNumber: String?,
)
