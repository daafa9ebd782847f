/*
 * Language codes as an enum; Gson uses the same codes, and fromStyle falls back to English.
 */
package io

import com.google.gson.annotations.SerializedName

enum class LocaleStyle(val value: String) {

    @SerializedName("en") ENGLISH("en"),
    @SerializedName("th") THAI("th");

    companion object {
        fun fromStyle(style: String) = when (style) {
            "en" -> ENGLISH
            "th" -> THAI
            else -> ENGLISH
        }
    }
}
