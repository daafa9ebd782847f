/*
 * Holds app-wide configuration values in a mutable data class and carries them between Android
 * components through a Parcel. Most nullable scalar fields use a presence flag: an int 0 for null,
 * or 1 followed by the value. Strings rely on Parcel's own null handling, and nested objects and
 * lists defer to their own write and create methods. A Parcel is a flat stream read back by
 * position, so writeToParcel and the Parcel constructor must visit fields in exactly the same
 * order. The companion CREATOR is how Android rebuilds an instance by calling that constructor.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Constructor defaults apply only when an instance is built in Kotlin code. An instance read from
 * a Parcel takes exactly what was written, including null, so a default such as 5 for
 * maxBogoPreTransaction is not restored on read. isPopUpShown and isApplyCampaign are the only
 * non-null Booleans, and every list field is non-null, which is why their encodings carry no outer
 * presence flag.
 */
data class PizzaConfig(
    var isApplyBogo: Boolean? = false,
    var maxBogoPreTransaction: Int? = 5,
    var maxExtraIngredient: Int? = 7,
    var bogoDescriptionTitle: String? = "",
    var bogoDescriptionHeader: String? = "",
    var bogoDescriptionDate: String? = "",
    var bogoDescriptionImageUrl: String? = "",
    var isHideRecentOrder: Boolean? = true,
    var isHidePromotion: Boolean? = false,
    var isForceUpdateEnabled: Boolean? = false,
    var isEnablePopup: Boolean? = false,
    var appVersion: Int? = 0,
    var forceUpdateMsgEn: String? = "",
    var forceUpdateMsgTh: String? = "",
    var appStoreUrl: String? = "",
    var isPopUpShown: Boolean = false,
    var isApplyCampaign: Boolean = false,
    var storeOpenTime: String? = null,
    var storeCloseTime: String? = null,
    var futureOrderInterval: Int? = 30,
    var futureOrderDipper: Int? = 180,
    var enableVideoPopup: Boolean? = false,
    var videoPopupId: String? = "",
    var enableSpecialTheme: Boolean? = true,
    var enableTACardBOGO: Boolean? = false,
    var isDelayPopupEnable: Boolean? = false,
    var flashDealShow: Int? = 0,
    var enablePickupAlert: Boolean? = false,
    var pickupAlertDistance: Long? = 0L,
    var readyForPickup: Int? = 0,
    var pickupAlertMessage: PickupAlertMessage? = null,
    var campaignPickup: CampaignPickup? = null,
    var greenCyveTia: List<Benefits?> = emptyList(),
    var silverCyveTia: List<Benefits?> = emptyList(),
    var goldCyveTia: List<Benefits?> = emptyList(),
    var gameId: String? = "",
    var memberCardBenefit: List<MemberCardBenefit> = emptyList(),
    var pizzaClubCardDetail: PizzaClubCardDetail? = null,
    var pizzaClubCardLimit: PizzaClubCardLimit? = null,
    var clubCardRenewBeforeExpiredDay: Int? = null,
    var isShowPizzaOfTheMonth:Boolean? = false,
    var dynamicBanner: List<DynamicBanner?> = emptyList(),
    var dynamicHomeSections: List<DynamicHomeSection?> = emptyList(),
    var pizzaClubButton: PizzaClubButton? = null,
    var pizzaHighlight: List<PizzaHighlight> = emptyList()
) : Parcelable {
    // Kotlin evaluates these arguments left to right, so each readInt consumes the next slot in
    // the stream. In each nullable Boolean read, the first readInt is the presence flag and the
    // second is the value. The sequence 1,0 yields false, 1,1 yields true, and a lone 0 yields
    // null. Adding a field means inserting its read here at the same position as its write in
    // writeToParcel.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else PickupAlertMessage.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CampaignPickup.createFromParcel(parcel),
        mutableListOf<Benefits?>().apply {
            // The first readInt is the element count written by writeToParcel, and each element
            // then carries its own presence flag. A list written as [benefit, null] arrives as 2,
            // 1, the benefit's data, 0, and is rebuilt with the null kept in second place. A count
            // of 0 yields an empty list.
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else Benefits.createFromParcel(parcel))
            }
        },
        mutableListOf<Benefits?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else Benefits.createFromParcel(parcel))
            }
        },
        mutableListOf<Benefits?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else Benefits.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        mutableListOf<MemberCardBenefit>().apply {
            // memberCardBenefit elements are read with no per-element flag, because the writer
            // emits only the count followed by each non-null item.
            repeat(parcel.readInt()) {
                add(MemberCardBenefit.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else PizzaClubCardDetail.createFromParcel(
            parcel
        ),if (parcel.readInt() == 0) null else PizzaClubCardLimit.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        mutableListOf<DynamicBanner?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else DynamicBanner.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<DynamicHomeSection?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else DynamicHomeSection.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else PizzaClubButton.createFromParcel(parcel),
        mutableListOf<PizzaHighlight>().apply {
            repeat(parcel.readInt()) {
                add(PizzaHighlight.CREATOR.createFromParcel(parcel))
            }
        }
    )

    // Writes every field in the same order the Parcel constructor reads them. The flags value is
    // passed unchanged to each nested writeToParcel. Nullable fields are checked for null and then
    // dereferenced with !!, because Kotlin does not smart cast a mutable property after a null
    // check.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean is written as 0 for null. Otherwise it is written as 1 followed by 1
        // for true or 0 for false, so isApplyBogo = true costs two ints and null costs one.
        if(isApplyBogo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isApplyBogo == true) 1 else 0)
        }
        if(maxBogoPreTransaction == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // A nullable Int follows the same pattern. maxBogoPreTransaction = 5 is written as 1
            // then 5, and null as a single 0.
            parcel.writeInt(maxBogoPreTransaction!!)
        }
        if(maxExtraIngredient == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(maxExtraIngredient!!)
        }
        // Strings need no flag, because Parcel.writeString records null itself and readString
        // returns it. The four BOGO description strings therefore round-trip as either null or
        // text.
        parcel.writeString(bogoDescriptionTitle)
        parcel.writeString(bogoDescriptionHeader)
        parcel.writeString(bogoDescriptionDate)
        parcel.writeString(bogoDescriptionImageUrl)
        if(isHideRecentOrder == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isHideRecentOrder == true) 1 else 0)
        }
        if(isHidePromotion == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isHidePromotion == true) 1 else 0)
        }
        if(isForceUpdateEnabled == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isForceUpdateEnabled == true) 1 else 0)
        }
        if(isEnablePopup == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isEnablePopup == true) 1 else 0)
        }
        if(appVersion == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(appVersion!!)
        }
        parcel.writeString(forceUpdateMsgEn)
        parcel.writeString(forceUpdateMsgTh)
        parcel.writeString(appStoreUrl)
        // These two non-null Booleans are written as one int each with no presence flag, which
        // matches the plain "readInt() != 0" reads in the constructor.
        parcel.writeInt(if (isPopUpShown) 1 else 0)
        parcel.writeInt(if (isApplyCampaign) 1 else 0)
        parcel.writeString(storeOpenTime)
        parcel.writeString(storeCloseTime)
        if(futureOrderInterval == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(futureOrderInterval!!)
        }
        if(futureOrderDipper == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(futureOrderDipper!!)
        }
        if(enableVideoPopup == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (enableVideoPopup == true) 1 else 0)
        }
        parcel.writeString(videoPopupId)
        if(enableSpecialTheme == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (enableSpecialTheme == true) 1 else 0)
        }
        if(enableTACardBOGO == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (enableTACardBOGO == true) 1 else 0)
        }
        if(isDelayPopupEnable == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isDelayPopupEnable == true) 1 else 0)
        }
        if(flashDealShow == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(flashDealShow!!)
        }
        if(enablePickupAlert == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (enablePickupAlert == true) 1 else 0)
        }
        // pickupAlertDistance is the only Long field, so it goes through writeLong and is read
        // back with readLong. Writing it with writeInt would shift every later read.
        if(pickupAlertDistance == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(pickupAlertDistance!!)
        }
        if(readyForPickup == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(readyForPickup!!)
        }
        // A nested object is written inline right after its flag of 1. Its createFromParcel must
        // consume exactly what its writeToParcel produced, or every field after it is misread.
        if(pickupAlertMessage == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            pickupAlertMessage!!.writeToParcel(parcel,flags)
        }
        if(campaignPickup == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            campaignPickup!!.writeToParcel(parcel,flags)
        }
        // Each tier list is written as its size, then a flag per element, then the element's own
        // data when it is non-null. The green, silver and gold lists appear in that order on both
        // sides.
        parcel.writeInt(greenCyveTia.size)
        for(benefit in greenCyveTia){
            if (benefit == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                benefit.writeToParcel(parcel,flags)
            }
        }
        parcel.writeInt(silverCyveTia.size)
        for(benefit in silverCyveTia){
            if (benefit == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                benefit.writeToParcel(parcel,flags)
            }
        }
        parcel.writeInt(goldCyveTia.size)
        for(benefit in goldCyveTia){
            if (benefit == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                benefit.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(gameId)
        // memberCardBenefit items are written back to back after the count with no flag, since the
        // list type admits no nulls.
        parcel.writeInt(memberCardBenefit.size)
        for(value in memberCardBenefit){
            value.writeToParcel(parcel, flags)
        }
        if(pizzaClubCardDetail == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            pizzaClubCardDetail!!.writeToParcel(parcel,flags)
        }
        if(pizzaClubCardLimit == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            pizzaClubCardLimit!!.writeToParcel(parcel,flags)
        }
        if(clubCardRenewBeforeExpiredDay == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(clubCardRenewBeforeExpiredDay!!)
        }
        if(isShowPizzaOfTheMonth == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isShowPizzaOfTheMonth == true) 1 else 0)
        }

        // dynamicBanner and dynamicHomeSections use the same size-then-flagged-element layout as
        // the tier lists.
        parcel.writeInt(dynamicBanner.size)
        for(value in dynamicBanner){
            if (value == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                value.writeToParcel(parcel,flags)
            }
        }
        parcel.writeInt(dynamicHomeSections.size)
        for(value in dynamicHomeSections){
            if (value == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                value.writeToParcel(parcel,flags)
            }
        }
        if(pizzaClubButton == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            pizzaClubButton!!.writeToParcel(parcel,flags)
        }
        // pizzaHighlight is the last entry in the stream. Anything appended after it must also be
        // appended at the end of the constructor's argument list.
        parcel.writeInt(pizzaHighlight.size)
        for (value in pizzaHighlight) {
            value.writeToParcel(parcel, flags)
        }


    }

    // Returns 0, declaring that the written contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates this companion by the name CREATOR when unmarshalling. createFromParcel
    // defers to the Parcel constructor, so all reading logic stays in one place.
    companion object CREATOR : Parcelable.Creator<PizzaConfig> {
        override fun createFromParcel(parcel: Parcel): PizzaConfig {
            return PizzaConfig(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which Parcelable.Creator uses
         * when reading typed arrays.
         */
        override fun newArray(size: Int): Array<PizzaConfig?> {
            return arrayOfNulls(size)
        }
    }
}
