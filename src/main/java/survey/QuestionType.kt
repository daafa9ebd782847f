package survey

import com.google.gson.annotations.SerializedName

/**
 * The kind of a survey question: a star rating or free text. An unknown string reads as RATE.
 */
enum class QuestionType(val value: String) {
    @SerializedName("rate") RATE("rate"),
    @SerializedName("freetext") FREETEXT("freetext");

    companion object {
        fun fromValue(value: String?): QuestionType = values().firstOrNull { it.value == value } ?: RATE
    }
}
