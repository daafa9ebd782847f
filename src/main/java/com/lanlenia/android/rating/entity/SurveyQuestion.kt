/*
 * Models one survey question with its type, text and possible answers. Gson names set the keys
 * when it is parsed. Its Parcelable code sits between SurveyForm and SurveyAnswer, reading and
 * writing its answers through SurveyAnswer.CREATOR.
 */
package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import survey.QuestionType
import com.google.gson.annotations.SerializedName

data class SurveyQuestion(
    @SerializedName("QuestionID")
    private val questionId: Int,
    @SerializedName("QuestionType")
    val questionType: QuestionType,
    @SerializedName("QuestionTxt")
    val questionText: String?,
    @SerializedName("Answers")
    val answers: List<SurveyAnswer>?
) : Parcelable {

    /**
     * The question type is read as a string and turned back into the enum by
     * QuestionType.fromValue. The read order must follow writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        QuestionType.fromValue(parcel.readString()),
        parcel.readString(),
        parcel.createTypedArrayList(SurveyAnswer.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionId)
        // The enum is written as its value string, the same form the constructor passes to
        // fromValue.
        parcel.writeString(questionType.value)
        parcel.writeString(questionText)
        // A null answers list survives the round trip as null.
        parcel.writeTypedList(answers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyQuestion> {
        override fun createFromParcel(parcel: Parcel): SurveyQuestion {
            return SurveyQuestion(parcel)
        }

        override fun newArray(size: Int): Array<SurveyQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
