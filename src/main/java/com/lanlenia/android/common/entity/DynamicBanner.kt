/*
 * Banner settings read from JSON by Gson and moved between Android components as a Parcelable.
 * writeToParcel flattens the fields into a fixed sequence, and Creator.createFromParcel reads the
 * same sequence back, so both methods must change together whenever a field is added, removed or
 * reordered. The companion exposes a Creator instance as the CREATOR field that the platform looks
 * up when unparceling.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both store lists hold Int IDs; parceling keeps null and an empty list distinct, as a flag of 0
 * versus a flag of 1 with size 0.
 */
data class DynamicBanner(
    @field:SerializedName("enable") val enable: Int?,
    @field:SerializedName("image_th") val imageTh: String?,
    @field:SerializedName("image_en") val imageEn: String?,
    @field:SerializedName("deep_link") val deepLink: String?,
    @field:SerializedName("dining_option") val diningOption: String?,
    @field:SerializedName("by_store_banner_th") val byStoreBannerTh: String?,
    @field:SerializedName("by_store_banner_en") val byStoreBannerEn: String?,
    @field:SerializedName("by_store_deep_link") val byStoreDeepLink: String?,
    @field:SerializedName("exclude_store") val excludeStore: List<Int>?,
    @field:SerializedName("available_store") val availableStore: List<Int>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (enable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(enable)
        }
        // Strings need no flag of their own because Parcel.writeString records a null itself.
        out.writeString(imageTh)
        out.writeString(imageEn)
        out.writeString(deepLink)
        out.writeString(diningOption)
        out.writeString(byStoreBannerTh)
        out.writeString(byStoreBannerEn)
        out.writeString(byStoreDeepLink)

        // Each list is written as flag, size, then its elements: [3, 7] becomes 1, 2, 3, 7, and
        // null becomes a single 0.
        if (this.excludeStore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.excludeStore.size)
            for (item in excludeStore) {
                out.writeInt(item)
            }
        }
        if (this.availableStore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.availableStore.size)
            for (item in availableStore) {
                out.writeInt(item)
            }
        }
    }

    class Creator : Parcelable.Creator<DynamicBanner> {
        override fun createFromParcel(parcel: Parcel): DynamicBanner {
            val hasEnable = parcel.readInt()
            // A flag of 0 gives null; any other value means the next int is the enable value.
            val enable = if (hasEnable == 0) null else parcel.readInt()
            val imageTh = parcel.readString()
            val imageEn = parcel.readString()
            val deepLink = parcel.readString()
            val diningOption = parcel.readString()
            val byStoreBannerTh = parcel.readString()
            val byStoreBannerEn = parcel.readString()
            val byStoreDeepLink = parcel.readString()

            // Same flag, size and elements layout as writeToParcel; the list is rebuilt as a
            // MutableList but exposed as a List.
            val excludeStoreList = if (parcel.readInt() != 0) {
                val excludeStoreSize = parcel.readInt()
                mutableListOf<Int>().apply {
                    repeat(excludeStoreSize) {
                        add(parcel.readInt())
                    }
                }
            } else {
                null
            }

            val availableStoreList = if (parcel.readInt() != 0) {
                val availableStoreSize = parcel.readInt()
                mutableListOf<Int>().apply {
                    repeat(availableStoreSize) {
                        add(parcel.readInt())
                    }
                }
            } else {
                null
            }

            return DynamicBanner(
                enable,
                imageTh,
                imageEn,
                deepLink,
                diningOption,
                byStoreBannerTh,
                byStoreBannerEn,
                byStoreDeepLink,
                excludeStoreList,
                availableStoreList
            )
        }

        override fun newArray(size: Int): Array<DynamicBanner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicBanner> = Creator()
    }
}
