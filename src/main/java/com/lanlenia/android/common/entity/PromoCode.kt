/*
 * Describes a promo code that Gson parses and that hand-written Parcelable code moves between
 * Android components. The secondary constructor reads the fields in exactly the order
 * writeToParcel writes them. Because of this, adding, removing or reordering a field means
 * changing both methods together. Equality and hashing cover the same eleven properties, including
 * the mutable activation flag, so setting isActivate changes both results.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import discount.DiscountType
import com.google.gson.annotations.SerializedName

data class PromoCode(
		@SerializedName("id") val id: Int,
		@SerializedName("image_url") val imageUrl: String?,
		@SerializedName("pizzas") val requiredPizza: RequiredPizza?,
		@SerializedName("product_ids") val requiredProductIdList: List<Int>?,
		@SerializedName("min_total") val requiredMinTotal: Int?,
		@SerializedName("code") val code: String?,
		@SerializedName("description") val description: String?,
		@SerializedName("type") val type: DiscountType,
		@SerializedName("condition_text") val conditionText: String?,
		@SerializedName("value") val value: Int,
		var isActivate: Boolean
) : Parcelable {

	/**
	 * Rebuilds an instance from a parcel, where each read mirrors one write in writeToParcel at
	 * the same position.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readString(),
			parcel.readParcelable<RequiredPizza>(RequiredPizza::class.java.classLoader),
			ArrayList<Int>().apply {
				// Fills a freshly created list and passes that list on, so the product id list is
				// a non-null ArrayList after unparcelling, whatever was written.
				parcel.readList(this, Int::class.java.classLoader)
			},
			parcel.readValue(Int::class.java.classLoader) as? Int,
			parcel.readString(),
			parcel.readString(),
			DiscountType.fromString(parcel.readString()),
			parcel.readString(),
			parcel.readInt(),
			parcel.readInt() == 1,
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(imageUrl)
		parcel.writeParcelable(requiredPizza, flags)
		parcel.writeList(requiredProductIdList)
		// writeValue lets a null minimum total stay distinct from zero, and the constructor reads
		// it back with readValue and a safe cast to Int.
		parcel.writeValue(requiredMinTotal)
		parcel.writeString(code)
		parcel.writeString(description)
		// The enum travels as its value string and is turned back into a DiscountType by
		// DiscountType.fromString on read.
		parcel.writeString(type.value)
		parcel.writeString(conditionText)
		parcel.writeInt(value)
		// The flag is stored as 1 or 0 and read back as true only for 1.
		parcel.writeInt(if (isActivate) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Compares all eleven properties one by one, including isActivate, so two codes that differ
	 * only in activation are unequal.
	 */
	override fun equals(other: Any?): Boolean {
		return when {
			this === other -> true
			other !is PromoCode -> false
			id != other.id -> false
			imageUrl != other.imageUrl -> false
			requiredPizza != other.requiredPizza -> false
			requiredProductIdList != other.requiredProductIdList -> false
			requiredMinTotal != other.requiredMinTotal -> false
			code != other.code -> false
			description != other.description -> false
			type != other.type -> false
			conditionText != other.conditionText -> false
			value != other.value -> false
			isActivate != other.isActivate -> false
			else -> true
		}
	}

	override fun hashCode(): Int {
		var result = id
		result = 31 * result + (imageUrl?.hashCode() ?: 0)
		result = 31 * result + (requiredPizza?.hashCode() ?: 0)
		result = 31 * result + (requiredProductIdList?.hashCode() ?: 0)
		result = 31 * result + (requiredMinTotal?.hashCode() ?: 0)
		result = 31 * result + (code?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + type.hashCode()
		result = 31 * result + (conditionText?.hashCode() ?: 0)
		result = 31 * result + value
		result = 31 * result + (if (isActivate) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "PromoCode(id=$id, imageUrl=$imageUrl, requiredPizza=$requiredPizza, requiredProductIdList=$requiredProductIdList, requiredMinTotal=$requiredMinTotal, code=$code, description=$description, type=$type, conditionText=$conditionText, value=$value, isActivate=$isActivate)"
	}

	/**
	 * Android unparcels through a static field named CREATOR, and naming the companion object
	 * CREATOR supplies that field.
	 */
	companion object CREATOR : Parcelable.Creator<PromoCode> {

		override fun createFromParcel(parcel: Parcel): PromoCode {
			return PromoCode(parcel)
		}

		override fun newArray(size: Int): Array<PromoCode?> {
			return arrayOfNulls(size)
		}
	}
}
