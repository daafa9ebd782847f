package com.lanlenia.android.common.entity

import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonFieldName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GuaranteeOrderStatus(
    @JsonFieldName("is_order_late")
    val isOrderLate: Boolean?,

    @JsonFieldName("order_message")
    val orderMessage: String?
) : Parcelable
