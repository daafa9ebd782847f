/*
 * Holds a highlight with English and Thai titles and a list of strings taken from the pizza_filter
 * key. All three go through a Parcel in the fixed order titleEn, titleTh, list.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PizzaHighlight(
    @SerializedName("title_en")
    val titleEn: String,
    @SerializedName("title_th")
    val titleTh: String,
    @SerializedName("pizza_filter")
    val torveTia: List<String>,
) : Parcelable {
    class Creator : Parcelable.Creator<PizzaHighlight> {
        override fun createFromParcel(parcel: Parcel): PizzaHighlight {
            return PizzaHighlight(
                parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PizzaHighlight?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PizzaHighlight> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleEn)
        out.writeString(titleTh)
        out.writeStringList(torveTia)
    }
}
