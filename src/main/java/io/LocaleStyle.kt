package io

import serialization.JsonFieldName

enum class LocaleStyle(val value: String) {

    @JsonFieldName("en") ENGLISH("en"),
    @JsonFieldName("th") THAI("th");

    companion object {
        /**
         * Any unrecognised code, including an empty one, falls back to ENGLISH.
         */
        fun fromStyle(style: String) = when (style) {
            "en" -> ENGLISH
            "th" -> THAI
            else -> ENGLISH
        }
    }
}
