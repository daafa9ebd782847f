/*
 * Carries the title, image and description of a member card registration result, mapped from JSON
 * by Gson and parcelled as three nullable strings. writeToParcel and the Parcel constructor share
 * one field order (title, image, description), and both must stay in step if a field is added.
 */
package com.lanlenia.android.benefits.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MemberCardRegisterResult(
    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("image")
    val image: String?,

    @field:SerializedName("description")
    val description: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "MemberCardRegisterResult(title=$title, image=$image, description=$description)"
    }

    /**
     * newArray returns null-filled slots for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<MemberCardRegisterResult> {
        override fun createFromParcel(parcel: Parcel): MemberCardRegisterResult {
            return MemberCardRegisterResult(parcel)
        }

        override fun newArray(size: Int): Array<MemberCardRegisterResult?> {
            return arrayOfNulls(size)
        }
    }
}
