package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

import ze.JsonFieldName

data class MemberCardBenefit(
    @JsonFieldName("benefit_en") val benefitEn: String?,
    @JsonFieldName("benefit_th") val benefitTh: String?,
    @JsonFieldName("benefit_title_en") val benefitTitleEn: String?,
    @JsonFieldName("benefit_title_th") val benefitTitleTh: String?,
    @JsonFieldName("sub_title_en") val subTitleEn: String?,
    @JsonFieldName("sub_title_th") val subTitleTh: String?,
    @JsonFieldName("title_en") val titleEn: String?,
    @JsonFieldName("title_th") val titleTh: String?,
    @JsonFieldName("tagline_th") val taglineTh: String?,
    @JsonFieldName("tagline_en") val taglineEn: String?,
    @JsonFieldName("type") val type: String?,
    @JsonFieldName("use_type") val useType: List<String>,
    @JsonFieldName("banner_url_en") val bannerUrlEn: String?,
    @JsonFieldName("banner_url_th") val bannerUrlTh: String?
) : Parcelable {

    /**
     * Fields are written in constructor order and createFromParcel reads them back by position, so
     * any reorder or new field must change both sides together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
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
        // This is the only non-null collection. writeStringList stores its size and then each
        // entry, so createStringArrayList rebuilds it and the reader can assert non-null.
        out.writeStringList(useType)
        out.writeString(bannerUrlEn)
        out.writeString(bannerUrlTh)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<MemberCardBenefit> {
        override fun createFromParcel(parcel: Parcel): MemberCardBenefit {
            // Arguments are positional and must follow the writeToParcel order exactly. Swapping
            // taglineTh and taglineEn here would silently swap the two languages.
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
