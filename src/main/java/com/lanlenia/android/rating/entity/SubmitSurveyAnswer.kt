/*
 * Holds one answer to be submitted, with Gson names that set the JSON keys and Parcelable support
 * so it can travel inside a Parcel, for example in SubmitSurveyForm's answer list. The Parcel
 * constructor must read fields in the exact order writeToParcel writes them: question id, then
 * answer id, then text.
 */
package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubmitSurveyAnswer(
    @SerializedName("QuestionID")
    private val questionId: Int,
    @SerializedName("AnswerID")
    private val answerId: Int,
    @SerializedName("AnswerTxt")
    private val answerText: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionId)
        parcel.writeInt(answerId)
        // writeString accepts null, so a missing answer text round-trips as null.
        parcel.writeString(answerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitSurveyAnswer> {
        override fun createFromParcel(parcel: Parcel): SubmitSurveyAnswer {
            return SubmitSurveyAnswer(parcel)
        }

        override fun newArray(size: Int): Array<SubmitSurveyAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
