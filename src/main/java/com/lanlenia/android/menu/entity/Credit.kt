/*
 * Gson-mapped credit entry. The expiryDate default applies only when the object is built from
 * Kotlin, not when Gson fills it.
 */
package com.lanlenia.android.menu.entity

import com.google.gson.annotations.SerializedName

data class Credit(
    @SerializedName("creditAmount") val amount: Int?,
    @SerializedName("creditCode") val creditCode: String?,
    @SerializedName("expiryDate") val expiryDate: String? = null
)
