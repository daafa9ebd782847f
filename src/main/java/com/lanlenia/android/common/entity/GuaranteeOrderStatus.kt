/*
 * Gson fills both fields from the is_order_late and order_message keys; either can be null.
 */
package com.lanlenia.android.common.entity

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GuaranteeOrderStatus(
    @SerializedName("is_order_late")
    val isOrderLate: Boolean?,

    @SerializedName("order_message")
    val orderMessage: String?
) : Parcelable
