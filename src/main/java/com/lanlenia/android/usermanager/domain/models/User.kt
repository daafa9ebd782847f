/*
 * Holds a user record that Gson maps to and from JSON through the SerializedName keys, and that
 * Android can pass in a Parcel. writeToParcel and CREATOR.createFromParcel must agree on field
 * order and encoding. Strings go as they are, enums by their constant name, and booleans as 0/1
 * ints. Nullable booleans go as a presence flag followed by the value. Adding, removing or
 * reordering a field means changing both methods together.
 */
package com.lanlenia.android.usermanager.domain.models

import android.os.Parcel
import android.os.Parcelable
import io.LocaleStyle
import io.PaymentMethod
import com.google.gson.annotations.SerializedName

/**
 * Only the first six properties lack defaults, so callers must always pass them; the rest fall
 * back, for example paymentMethod to CASH and isAcceptOffersOptIn to true.
 */
data class User(
    @SerializedName("customer_id")
    var customerId: String?,

    @SerializedName("first_name")
    var firstName: String?,

    @SerializedName("last_name")
    var lastName: String?,

    @SerializedName("email")
    var email: String?,

    @SerializedName("password")
    var password: String?,

    @SerializedName("phone_number")
    var phoneNumber: String?,

    @SerializedName("facebook_uid")
    var facebookId: String = "",

    @SerializedName("payment_method")
    var paymentMethod: PaymentMethod = PaymentMethod.CASH,

    @SerializedName("language")
    var language: LocaleStyle = LocaleStyle.ENGLISH,

    @SerializedName("facebook_connected")
    var isFacebookConnected: Boolean = false,

    @SerializedName("dob")
    var dateOfBirth: String? = null,

    @SerializedName("offers_opt_in")
    var isAcceptOffersOptIn: Boolean = true,

    @SerializedName("tc_in")
    var isTCIn: Boolean? = null,

    @SerializedName("privacy_in")
    var isPrivacyIn: Boolean? = null,

    @SerializedName("verified_otp")
    var isVerifiedOTP: Boolean? = null,

    @SerializedName("verified_dob")
    var isVerifiedDOB: Boolean? = null,

    @SerializedName("consent_ids")
    var consentsIDs: String? = null,

    @SerializedName("solvilix_id")
    var solvilixId: String? = null
) : Parcelable {

    /**
     * Returns 0 because every field is a string, enum or boolean, with no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(password)
        out.writeString(phoneNumber)
        out.writeString(facebookId)
        // Enums travel as their name, and the reader rebuilds them with valueOf, which throws if
        // the name matches no constant.
        out.writeString(paymentMethod.name)
        out.writeString(language.name)
        out.writeInt(if (isFacebookConnected) 1 else 0)
        out.writeString(dateOfBirth)
        out.writeInt(if (isAcceptOffersOptIn) 1 else 0)
        // A nullable boolean takes two ints when set and one when null: false writes 1 then 0,
        // true writes 1 then 1, and null writes only 0.
        isTCIn?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        isPrivacyIn?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        isVerifiedOTP?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        isVerifiedDOB?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        out.writeString(consentsIDs)
        out.writeString(solvilixId)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Named arguments are evaluated in the order written, so the reads consume the parcel
            // in the same sequence writeToParcel wrote it. facebookId, paymentMethod and language
            // use !! because the writer never writes null for them. For each nullable boolean, the
            // first readInt is the presence flag, and the second is read only when that flag is
            // nonzero.
            return User(
                customerId = parcel.readString(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                email = parcel.readString(),
                password = parcel.readString(),
                phoneNumber = parcel.readString(),
                facebookId = parcel.readString()!!,
                paymentMethod = PaymentMethod.valueOf(parcel.readString()!!),
                language = LocaleStyle.valueOf(parcel.readString()!!),
                isFacebookConnected = parcel.readInt() != 0,
                dateOfBirth = parcel.readString(),
                isAcceptOffersOptIn = parcel.readInt() != 0,
                isTCIn = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isPrivacyIn = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isVerifiedOTP = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isVerifiedDOB = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                consentsIDs = parcel.readString(),
                solvilixId = parcel.readString()
            )
        }

        /**
         * Returns an array of size nulls, as Parcelable.Creator requires for typed User arrays.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
