/*
 * Holds one member-card benefit as Gson maps it from snake_case JSON keys, with each text and
 * banner field in an English and a Thai variant, and makes it Parcelable so it can pass between
 * Android components. writeToParcel and CREATOR.createFromParcel are a pair: fields are written
 * and read back in exactly the same sequence, so adding, removing or reordering a property means
 * changing both sides the same way.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberCardBenefit(
    @SerializedName("benefit_en") val benefitEn: String?,
    @SerializedName("benefit_th") val benefitTh: String?,
    @SerializedName("benefit_title_en") val benefitTitleEn: String?,
    @SerializedName("benefit_title_th") val benefitTitleTh: String?,
    @SerializedName("sub_title_en") val subTitleEn: String?,
    @SerializedName("sub_title_th") val subTitleTh: String?,
    @SerializedName("title_en") val titleEn: String?,
    @SerializedName("title_th") val titleTh: String?,
    @SerializedName("tagline_th") val taglineTh: String?,
    @SerializedName("tagline_en") val taglineEn: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("use_type") val useType: List<String>,
    @SerializedName("banner_url_en") val bannerUrlEn: String?,
    @SerializedName("banner_url_th") val bannerUrlTh: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable strings go through writeString, which keeps null as null; taglineTh is written
        // before taglineEn, following the constructor's property order rather than the
        // English-then-Thai pattern of the other pairs.
        out.writeString(benefitEn)
        out.writeString(benefitTh)
        out.writeString(benefitTitleEn)
        out.writeString(benefitTitleTh)
        out.writeString(subTitleEn)
        out.writeString(subTitleTh)
        out.writeString(titleEn)
        out.writeString(titleTh)
        out.writeString(taglineTh)
        out.writeString(taglineEn)
        out.writeString(type)
        out.writeStringList(useType)
        out.writeString(bannerUrlEn)
        out.writeString(bannerUrlTh)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<MemberCardBenefit> {
        override fun createFromParcel(parcel: Parcel): MemberCardBenefit {
            // The thirteen readString calls and the one list read map by position onto the
            // constructor parameters; the list is asserted non-null because useType is declared as
            // a non-null List.
            return MemberCardBenefit(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberCardBenefit?> {
            return arrayOfNulls(size)
        }

    }

}
