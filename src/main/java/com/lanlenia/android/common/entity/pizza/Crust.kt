/*
 * Holds one crust-and-size option for a pizza, filled from JSON by Gson through the serialized
 * field names and passed between Android components as a Parcelable. The secondary constructor and
 * writeToParcel must move the fields in the same order, and CREATOR rebuilds an instance through
 * that constructor. Identity rests on id alone, and hash() builds a string key from SHA-1 digests.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import fw.normalize
import app.textutil.sha1
import com.google.gson.annotations.SerializedName

/**
 * equals and hashCode are overridden below, so only the generated copy, toString and componentN
 * functions use every property.
 */
data class Crust(
    @field:SerializedName("id")
    var id: Int,
    @field:SerializedName("crust_and_size_id")
    var crustAndSizeId: Int,
    @field:SerializedName("half_and_half_eligable")
    val halfAndHalfEligible: Boolean,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("image_url")
    val imageUrl: String?,
    @field:SerializedName("topping_image_url")
    val toppingImageUrl: String?,
    @field:SerializedName("price")
    val price: Int?,
    @field:SerializedName("size")
    val size: String?,
    @field:SerializedName("available_sauce_ids")
    val availableSauceIds: List<Int>?,
    @field:SerializedName("available_dipsauce_ids")
    val availableDipSauceIds: List<Int>?,
    @field:SerializedName("ingredient_ids")
    val ingredientIds: List<Int>,
    @field:SerializedName("default_sauce_id")
    val defaultSauceId: Int?,
    @field:SerializedName("default_dipsauce_id")
    val defaultDipSauceId: Int?,
    @field:SerializedName("was_price")
    val wasPrice: Int?,
    @field:SerializedName("is_newyork_crust")
    val isNewYorker: Boolean?,
    @field:SerializedName("display_size_name")
    val displaySizeName: String?,
    @field:SerializedName("name_en")
    val nameEn: String?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a property means changing both. Nullable Int and Boolean values go through
     * readValue, which can carry null, while plain readInt cannot.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        ArrayList<Int>().apply { source.readList(this, Int::class.java.classLoader) },
        ArrayList<Int>().apply { source.readList(this, Int::class.java.classLoader) },
        ArrayList<Int>().apply { source.readList(this, Int::class.java.classLoader) },
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(crustAndSizeId)
        // The Boolean is written as 1 or 0, and the constructor turns it back by comparing with 1.
        dest.writeInt(if (halfAndHalfEligible) 1 else 0)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(toppingImageUrl)
        dest.writeValue(price)
        dest.writeString(size)
        dest.writeList(availableSauceIds)
        dest.writeList(availableDipSauceIds)
        dest.writeList(ingredientIds)
        dest.writeValue(defaultSauceId)
        dest.writeValue(defaultDipSauceId)
        dest.writeValue(wasPrice)
        dest.writeValue(isNewYorker)
        dest.writeString(displaySizeName)
        dest.writeString(nameEn)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Two crusts are considered equal when their ids match.
    override fun equals(other: Any?): Boolean {
        return other === this || other is Crust && other.id == id
    }

    /**
     * Returning id keeps hashCode consistent with the id-only equals, so crusts with the same id
     * land in the same hash bucket.
     */
    override fun hashCode(): Int = id

    /**
     * Gives an empty string when displaySizeName is null.
     */
    val displaySize: String get() = displaySizeName?.normalize() ?: ""

    /**
     * Concatenates the digest of id as text with the digests of name and size, and size is
     * appended twice. A null name or size adds nothing, so a crust with both null yields only the
     * id digest.
     */
    fun hash(): String =
            id.toString().sha1() +
                (name?.sha1() ?: "") +
                (size?.sha1() ?: "") +
                (size?.sha1() ?: "")

    companion object {
        // @JvmField exposes CREATOR as a static Java field, which is where Android looks for the
        // Parcelable creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Crust> = object : Parcelable.Creator<Crust> {
            override fun createFromParcel(source: Parcel): Crust = Crust(source)

            // The array slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<Crust?> = arrayOfNulls(size)
        }
    }
}
