/*
 * Gson-mapped pickup campaign setting: a nullable enable flag plus Thai and English messages, made
 * Parcelable by hand. The flag takes one or two ints ahead of the two strings, and
 * createFromParcel reads the same layout back in the same order.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignPickup(
    @SerializedName("enable")
    val enable: Boolean?,

    @SerializedName("message_th")
    val messageTh: String?,

    @SerializedName("message_en")
    val messageEn: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // 0 marks a null flag; otherwise 1 is followed by the flag's value
        when(enable) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if(enable) 1 else 0)
            }
        }
        dest.writeString(messageTh)
        dest.writeString(messageEn)
    }

    companion object CREATOR: Parcelable.Creator<CampaignPickup> {
        override fun createFromParcel(parcel: Parcel): CampaignPickup {
            return CampaignPickup(
                when {
                    parcel.readInt() == 0 -> null
                    else -> {
                        // Any nonzero value reads as true. For example, marker 1 then 0 gives
                        // false, while marker 0 alone gives null and no second int is read.
                        parcel.readInt() != 0
                    }
                },
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<out CampaignPickup?> = arrayOfNulls(size)
    }
}
