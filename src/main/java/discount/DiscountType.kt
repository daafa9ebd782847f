package discount

import com.google.gson.annotations.SerializedName

/**
 * The kind of a promo code or free item. value is the API's string; an unknown string reads as
 * FIXED, which takes the value as a fixed amount.
 */
enum class DiscountType(val value: String) {
    @SerializedName("free_item") FREE_ITEM("free_item"),
    @SerializedName("auto_promo") AUTO_PROMO("auto_promo"),
    @SerializedName("promo_code") PROMO_CODE("promo_code"),
    @SerializedName("fixed") FIXED("fixed"),
    @SerializedName("percentage") PERCENTAGE("percentage");

    companion object {
        fun fromValue(value: String?): DiscountType = values().firstOrNull { it.value == value } ?: FIXED

        fun fromString(value: String?): DiscountType = fromValue(value)
    }
}
