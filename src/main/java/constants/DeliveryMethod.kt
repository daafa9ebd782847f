package constants

import androidx.lifecycle.SavedStateHandle
import com.google.gson.annotations.SerializedName

/**
 * How an order reaches the customer. value is the string the API and the preferences hold; an
 * unknown or empty string reads as DELIVERY.
 */
enum class DeliveryMethod(val value: String) {
    @SerializedName("delivery") DELIVERY("delivery"),
    @SerializedName("pickup") PICK_UP("pickup");

    fun toValue(): String = value

    companion object {
        fun fromValue(value: String?): DeliveryMethod = values().firstOrNull { it.value == value } ?: DELIVERY

        fun fromString(value: String?): DeliveryMethod = fromValue(value)

        fun from(value: String?): DeliveryMethod = fromValue(value)

        /**
         * Null when the handle holds nothing under key, so the caller's own fallback applies.
         */
        fun fromSavedState(handle: SavedStateHandle, key: String): DeliveryMethod? =
            when (val saved = handle.get<Any>(key)) {
                is DeliveryMethod -> saved
                is String -> fromValue(saved)
                else -> null
            }
    }
}
