/*
 * Home section toggle, mapped by Gson and made Parcelable. The enum section and the Int enable are
 * each written as a presence flag followed by the value, and Creator reads them back in the same
 * order.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import home.HomeSectionType
import com.google.gson.annotations.SerializedName

data class DynamicHomeSection(
    @field:SerializedName("section") val section: HomeSectionType?,
    @field:SerializedName("enable") val enable: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (section == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(section.name)
        }
        if (enable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(enable)
        }
    }

    class Creator : Parcelable.Creator<DynamicHomeSection> {
        override fun createFromParcel(parcel: Parcel): DynamicHomeSection {
            // The enum travels as its name string. valueOf throws IllegalArgumentException if that
            // name matches no HomeSectionType constant, and the !! relies on the writer always
            // putting a string after a flag of 1.
            val section = if (parcel.readInt() == 0) null else HomeSectionType.valueOf(parcel.readString()!!)
            val enable =  if (parcel.readInt() == 0) null else parcel.readInt()
            return DynamicHomeSection(section, enable)
        }

        override fun newArray(size: Int): Array<DynamicHomeSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicHomeSection> = Creator()
    }

}
