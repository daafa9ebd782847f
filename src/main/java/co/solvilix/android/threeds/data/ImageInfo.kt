/*
 * Holds up to three optional strings named medium, high and extraHigh, each defaulting to null. It
 * is used by ChallengeResponse for issuerImage and psImage. It is parcelled as exactly three
 * strings in that fixed order with no presence flags, because Parcel keeps a null string as null.
 * ChallengeResponse writes its own flag before each image and relies on this fixed count of three.
 */
package co.solvilix.android.threeds.data

import android.os.Parcel
import android.os.Parcelable

internal class ImageInfo(
    val medium: String? = null,
    val high: String? = null,
    val extraHigh: String? = null,
) : Parcelable {
    override fun toString(): String {
        return "ImageInfo(medium=$medium, high=$high, extraHigh=$extraHigh)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageInfo) return false

        if (medium != other.medium) return false
        if (high != other.high) return false
        if (extraHigh != other.extraHigh) return false

        return true
    }

    /**
     * Null fields add 0. With only high set to "a", the result is (0*31+97)*31+0 = 3007.
     */
    override fun hashCode(): Int {
        var result = medium?.hashCode() ?: 0
        result = 31 * result + (high?.hashCode() ?: 0)
        result = 31 * result + (extraHigh?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(medium)
        parcel.writeString(high)
        parcel.writeString(extraHigh)
    }

    internal companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageInfo> {
            // Reads the three strings in the same order writeToParcel wrote them, and a null comes
            // back as null.
            override fun createFromParcel(parcel: Parcel): ImageInfo {
                return ImageInfo(
                    medium = parcel.readString(),
                    high = parcel.readString(),
                    extraHigh = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ImageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
