package survey

import com.google.gson.annotations.SerializedName

/**
 * The kind of a survey answer, matching the question it answers. An unknown string reads as RATE.
 */
enum class AnswerType(val value: String) {
    @SerializedName("rate") RATE("rate"),
    @SerializedName("freetext") FREETEXT("freetext");

    companion object {
        fun fromValue(value: String?): AnswerType = values().firstOrNull { it.value == value } ?: RATE
    }
}
