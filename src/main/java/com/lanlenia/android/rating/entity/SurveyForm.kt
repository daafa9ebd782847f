/*
 * Models a fetched survey: an id, a name and its nested questions. It is Parcelable, so the whole
 * tree of form, questions and answers can be passed through a Parcel in one object. Two lookup
 * helpers pull the prompt text for the free-text and rating questions.
 */
package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import survey.QuestionType
import com.google.gson.annotations.SerializedName

data class SurveyForm(
    @SerializedName("SurveyID")
    val surveyId: Int,
    @SerializedName("SurveyName")
    private val surveyName: String?,
    @SerializedName("Questions")
    val questions: List<SurveyQuestion>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(SurveyQuestion.CREATOR)
    )

    /**
     * Returns the text of the first FREETEXT question only. The result is null if questions is
     * null, if no question matches, or if the match has no text.
     */
    fun findFreeTextQuestionText(): String? {
        return questions?.firstOrNull { it.questionType == QuestionType.FREETEXT }?.questionText
    }

    /**
     * Works like findFreeTextQuestionText but matches RATE. With two RATE questions, only the
     * earlier one's text is returned.
     */
    fun findRateQuestionText(): String? {
        return questions?.firstOrNull { it.questionType == QuestionType.RATE }?.questionText
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(surveyId)
        parcel.writeString(surveyName)
        // The question list, and each question's answers, are written by the nested types' own
        // writeToParcel.
        parcel.writeTypedList(questions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyForm> {
        override fun createFromParcel(parcel: Parcel): SurveyForm {
            return SurveyForm(parcel)
        }

        override fun newArray(size: Int): Array<SurveyForm?> {
            return arrayOfNulls(size)
        }
    }
}
