/*
 * Holds the fields of a user profile update request and lets it be sent in two ways. Gson
 * serializes it using snake_case keys. Parcel carries it between Android components. The Parcel
 * constructor and writeToParcel must handle the fields in the same order. The "_method" field
 * defaults to "PUT".
 */
package com.lanlenia.android.authentication.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UpdateUserRequest(
    @field:SerializedName("name")
    private var name: String?,
    @field:SerializedName("last_name")
    private var lastName: String?,
    @field:SerializedName("phone_number")
    private var phoneNumber: String?,
    @field:SerializedName("email_address")
    private var emailAddress: String?,
    @field:SerializedName("current_password")
    private var currentPassword: String? = "",
    @field:SerializedName("new_password")
    private var newPassword: String? = "",
    @field:SerializedName("dob")
    private var dob: String?,
    @field:SerializedName("offers_opt_in")
    private var offersOptIn: Boolean,
    @field:SerializedName("_method")
    private var method: String? = "PUT"
) : Parcelable {

    /**
     * Reads the values in the exact order writeToParcel writes them, and a mismatch would shift
     * every field. The constructor passes every value explicitly, so the "" and "PUT" defaults
     * never apply here, and a null that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(name)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeString(emailAddress)
        parcel.writeString(currentPassword)
        parcel.writeString(newPassword)
        parcel.writeString(dob)
        // The flag is stored as a byte, and any non-zero byte reads back as true.
        parcel.writeByte(if (offersOptIn) 1 else 0)
        parcel.writeString(method)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up a static field named CREATOR to rebuild the object, and naming the
     * companion object CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<UpdateUserRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateUserRequest = UpdateUserRequest(parcel)

        override fun newArray(size: Int): Array<UpdateUserRequest?> = arrayOfNulls(size)
    }
}
