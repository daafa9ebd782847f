package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import ze.c_2

/**
 * @param platform "Android"
 */
data class SubmitSurveyForm(
    @c_2("SurveyID")
    private val surveyId: Int,
    @c_2("OrderID")
    private val orderId: Int,
    @c_2("CustomerID")
    private val customerId: String?,
    @c_2("Email")
    private val email: String?,
    @c_2("Gender")
    private val gender: Int = -1,
    @c_2("Birthday")
    private val birthday: String? = "1970-01-01",
    @c_2("Platform")
    private val platform: String? = "Android",
    @c_2("Version")
    private val version: String?,
    @c_2("StoreID")
    private val storeId: Int,
    @c_2("TrackerStatus")
    private val trackerStatus: Int = 1,
    @c_2("Answers")
    private val answers: List<SubmitSurveyAnswer>?
) : Parcelable {

    /**
     * The read order must mirror writeToParcel field by field. The defaults (gender -1, birthday,
     * platform "Android", trackerStatus 1) do not apply here; the parcelled values always replace
     * them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(SubmitSurveyAnswer.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(surveyId)
        parcel.writeInt(orderId)
        parcel.writeString(customerId)
        parcel.writeString(email)
        parcel.writeInt(gender)
        parcel.writeString(birthday)
        parcel.writeString(platform)
        parcel.writeString(version)
        parcel.writeInt(storeId)
        parcel.writeInt(trackerStatus)
        // writeTypedList writes a null list as a marker, so createTypedArrayList reads back null
        // rather than an empty list.
        parcel.writeTypedList(answers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitSurveyForm> {
        override fun createFromParcel(parcel: Parcel): SubmitSurveyForm {
            return SubmitSurveyForm(parcel)
        }

        override fun newArray(size: Int): Array<SubmitSurveyForm?> {
            return arrayOfNulls(size)
        }
    }
}
