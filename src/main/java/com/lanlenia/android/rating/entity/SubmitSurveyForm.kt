/*
 * Carries a complete survey submission: survey, order, customer and device details plus the chosen
 * answers. Gson names set the JSON keys. Parcelable lets the form pass through a Parcel.
 * writeToParcel and the Parcel constructor form a matched pair, with the nested answers written
 * through SubmitSurveyAnswer's own Parcelable code.
 */
package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param platform "Android"
 */
data class SubmitSurveyForm(
    @SerializedName("SurveyID")
    private val surveyId: Int,
    @SerializedName("OrderID")
    private val orderId: Int,
    @SerializedName("CustomerID")
    private val customerId: String?,
    @SerializedName("Email")
    private val email: String?,
    @SerializedName("Gender")
    private val gender: Int = -1,
    @SerializedName("Birthday")
    private val birthday: String? = "1970-01-01",
    @SerializedName("Platform")
    private val platform: String? = "Android",
    @SerializedName("Version")
    private val version: String?,
    @SerializedName("StoreID")
    private val storeId: Int,
    @SerializedName("TrackerStatus")
    private val trackerStatus: Int = 1,
    @SerializedName("Answers")
    private val answers: List<SubmitSurveyAnswer>?
) : Parcelable {

    /**
     * Reads positionally, so each value must match writeToParcel's order. The defaults for gender,
     * birthday, platform and trackerStatus never apply here, because every argument is passed
     * explicitly.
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

    /**
     * Inserting, removing or reordering a write here without the same change in the Parcel
     * constructor shifts every later field. An Int could then be read as a String, for example.
     */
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
        // A null answers list is written as a null marker, and createTypedArrayList reads it back
        // as null rather than an empty list.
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
