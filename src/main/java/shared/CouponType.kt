package shared

import com.google.gson.annotations.SerializedName

/**
 * How a member-card coupon is redeemed. value is the API's string; an unknown string reads as
 * QR_CODE, the only kind.
 */
enum class CouponType(val value: String) {
    @SerializedName("qr_code") QR_CODE("qr_code");

    companion object {
        fun fromValue(value: String?): CouponType = values().firstOrNull { it.value == value } ?: QR_CODE
    }
}
