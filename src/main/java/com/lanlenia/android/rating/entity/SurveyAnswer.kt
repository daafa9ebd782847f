/*
 * Represents one selectable answer of a survey question, as received with Gson names on the
 * fields. It is also Parcelable, so SurveyQuestion can nest it in its answer list. The enum
 * answerType is not written directly. It crosses the Parcel as its value string and is rebuilt
 * through AnswerType.fromValue.
 */
package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import survey.AnswerType
import com.google.gson.annotations.SerializedName

data class SurveyAnswer(
    @SerializedName("AnswerID")
    val answerId: Int,
    @SerializedName("SurveyID")
    private val surveyId: Int,
    @SerializedName("QuestionID")
    val questionId: Int,
    @SerializedName("AnswerType")
    private val answerType: AnswerType,
    @SerializedName("AnswerTxt")
    val answerText: String?
) : Parcelable {

    /**
     * The fourth value read is the string written from answerType.value, so fromValue must accept
     * every value that property can produce.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        AnswerType.fromValue(parcel.readString()),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(answerId)
        parcel.writeInt(surveyId)
        parcel.writeInt(questionId)
        // answerType is non-null, so its value string is always written. Only answerText may be
        // null.
        parcel.writeString(answerType.value)
        parcel.writeString(answerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyAnswer> {
        override fun createFromParcel(parcel: Parcel): SurveyAnswer {
            return SurveyAnswer(parcel)
        }

        override fun newArray(size: Int): Array<SurveyAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
