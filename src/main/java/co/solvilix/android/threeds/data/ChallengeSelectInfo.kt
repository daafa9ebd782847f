/*
 * Holds one label and value pair, both non-null, and serves as the element type of
 * ChallengeResponse.challengeSelectInfoList. JSON conversion is delegated to the serializer and
 * deserializer named in the annotations. Parcelling writes the two strings in order, label then
 * value, and CREATOR reads them back in the same order. ChallengeResponse calls writeToParcel once
 * per list item and CREATOR.createFromParcel once per counted item.
 */
package co.solvilix.android.threeds.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

import app.serialization.ChallengeSelectInfoDeserializer
import app.serialization.ChallengeSelectInfoSerializer

@JsonDeserialize(using = ChallengeSelectInfoDeserializer::class)
@JsonSerialize(using = ChallengeSelectInfoSerializer::class)
internal class ChallengeSelectInfo constructor(val label: String, val value: String) : Parcelable {
    override fun toString(): String {
        return "ChallengeSelectInfo(label=$label, value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares label and then value; both must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeSelectInfo) return false

        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }

    /**
     * For example, label "a" (hash 97) and value "b" (hash 98) give 31*97+98 = 3105.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    internal companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengeSelectInfo> {
            // Both fields are non-null, so a null read from either position throws through !!.
            override fun createFromParcel(parcel: Parcel): ChallengeSelectInfo {
                return ChallengeSelectInfo(
                    label = parcel.readString()!!,
                    value = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ChallengeSelectInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
