/*
 * Holds one campaign rule as an image string and a description, mapped by Gson and parcelled as
 * two strings in a fixed order. Unlike the other entities here, its CREATOR is a @JvmField object
 * inside an unnamed companion, which exposes it as the static field Android looks up.
 */
package com.lanlenia.android.campaign.friendgetfriends.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CampaignRule(
    @SerializedName("image_rule")
    val imageRule: String?,
    @SerializedName("description")
    val description: String?
) : Parcelable {

    // <editor-fold defaultstate="collapsed" desc="Parcelable pattern implementation">

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the Parcel constructor, which reads imageRule first and
        // description second.
        dest.writeString(imageRule)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignRule> = object : Parcelable.Creator<CampaignRule> {
            override fun createFromParcel(source: Parcel): CampaignRule {
                return CampaignRule(source)
            }

            override fun newArray(size: Int): Array<CampaignRule?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Either string comes back null if it was written as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    // </editor-fold>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignRule) return false

        if (imageRule != other.imageRule) return false
        if (description != other.description) return false

        return true
    }

    /**
     * With imageRule null and description "a", the result is 31 * 0 + 97 = 97.
     */
    override fun hashCode(): Int {
        var result = imageRule?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CampaignRule(" +
                "imageUrl=$imageRule, " +
                "description=$description)"
    }
}
