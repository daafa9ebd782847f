/*
 * A cart promotion selection that Gson serialises for the API and that can travel as a Parcelable.
 * writeToParcel and the Parcel constructor must list the fields in the same order; otherwise every
 * field after the first mismatch is read as the wrong one.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One selection of a promotion set in the cart sent to the API: a pizza, or a product by id and
 * name, as type says.
 */
data class SyncCartSelection(
    @SerializedName("selection_id")
    val selectionId: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("pizza")
    val pizza: SyncCartPizza?,
    @SerializedName("product_id")
    val productId: Int?,
    @SerializedName("product_name")
    val productName: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null selectionId distinct from 0, which writeInt could not do.
        dest.writeValue(selectionId)
        dest.writeString(type)
        // The pizza is nested as its own Parcelable with flags 0; the constructor reads it back
        // with SyncCartPizza's class loader.
        dest.writeParcelable(pizza, 0)
        dest.writeValue(productId)
        dest.writeString(productName)
    }

    constructor(source: Parcel) : this(
        selectionId = source.readValue(Int::class.java.classLoader) as Int?,
        type = source.readString(),
        pizza = source.readParcelable(SyncCartPizza::class.java.classLoader),
        productId = source.readValue(Int::class.java.classLoader) as Int?,
        productName = source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartSelection> = object : Parcelable.Creator<SyncCartSelection> {
            override fun createFromParcel(source: Parcel): SyncCartSelection = SyncCartSelection(source)

            override fun newArray(size: Int): Array<SyncCartSelection?> = arrayOfNulls(size)
        }
    }
}
