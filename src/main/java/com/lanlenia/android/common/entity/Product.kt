/*
 * Holds a product that Gson parses from the JSON keys in its annotations and that the generated
 * Parcelable code passes between Android components. It can match itself against SubItemOrder
 * instances through a SHA-1 based string and report whether it carries no content. It also totals
 * its price and converts itself to the cart sync format. Most fields are mutable, so hashCode and
 * toString read the current values on each call.
 */
package com.lanlenia.android.common.entity

import android.os.Parcelable
import com.lanlenia.android.common.entity.availablestores.StoreCondition
import com.lanlenia.android.common.entity.cart.ItemCheckoutConfig
import com.lanlenia.android.common.entity.cart.SyncCartProduct
import com.lanlenia.android.recentorder.entity.SubItemOrder
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import app.textutil.isUnset
import app.textutil.sha1

@Parcelize
data class Product(
		@SerializedName("id") override val itemId: Int,
		@SerializedName("name") override var name: String?,
		@SerializedName("price") override var price: Int = -1,
		@SerializedName("category_id") override var categoryId: Int?,
		@SerializedName("savings") override val savings: Int,
		@SerializedName("quantity") override var quantity: Int = -1,
		@SerializedName("description") var description: String?,
		@SerializedName("type") var type: String?,
		@SerializedName("image_url") var imageUrl: String?,
		@SerializedName("available") val available: Boolean = true,
		@SerializedName("store_conditions") var storeConditions: StoreCondition?,
		@SerializedName("descriptions") var descriptions: List<String>? = ArrayList(),
		@SerializedName("item_checkout_config") val itemCheckoutConfig: ItemCheckoutConfig?,
		@SerializedName("name_en") override var nameEn: String? = null,
		@SerializedName("category_name_en") override var categoryNameEn: String? = null,
) : Item(Item.ItemType.PRODUCT.value), Parcelable {

	/**
	 * Concatenates the SHA-1 texts of id, name, price and availability. A null name appends the
	 * text null, because the safe call yields null inside string concatenation.
	 */
	private fun hash(): String {
		return itemId.toString().sha1() +
				name?.let { it.sha1() } +
				price.toString().sha1() +
				available.toString().sha1()
	}

	override fun equals(other: Any?): Boolean {
		// A SubItemOrder matches when its getHash equals this hash, so only id, name, price and
		// availability matter in that comparison. Any other object is handed to the parent's
		// equals.
		return if (other is SubItemOrder) hash() == other.getHash()
		else super.equals(other)
	}

	/**
	 * True only when all six listed fields are null, empty or unset. Savings, category,
	 * availability and the store and checkout data play no part.
	 */
	fun isEmpty(): Boolean =
			name.isNullOrEmpty() &&
					description.isNullOrEmpty() &&
					price.isUnset() &&
					type.isNullOrEmpty() &&
					imageUrl.isNullOrEmpty() &&
					quantity.isUnset()

	override fun describeContents(): Int = 0

	/**
	 * Reports the raw price, so the -1 default passes through when the JSON has no price.
	 */
	override val priceForAnalyticsTracking: Int get() = price

	/**
	 * Uses the defaulted values from Item rather than the raw fields; for example, a price of 250
	 * and a quantity of 2 give 500.
	 */
	fun getSumPrice(): Int = assignedPriceOrDefault * assignedQuantityOrDefault

	/**
	 * Copies the raw quantity and price, not the defaulted values that getSumPrice multiplies.
	 */
	fun getSyncCartFormat(): SyncCartProduct = SyncCartProduct(
			id = itemId,
			quantity = quantity,
			price = price,
			itemCheckoutConfig = itemCheckoutConfig
	)

	/**
	 * Folds every constructor field into the result with the usual multiply-by-31 scheme, and Int
	 * overflow wraps silently.
	 */
	override fun hashCode(): Int {
		var result = itemId
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + price
		result = 31 * result + (categoryId?.hashCode() ?: 0)
		result = 31 * result + savings
		result = 31 * result + quantity
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (type?.hashCode() ?: 0)
		result = 31 * result + (imageUrl?.hashCode() ?: 0)
		result = 31 * result + (if (available) 1 else 0)
		result = 31 * result + (storeConditions?.hashCode() ?: 0)
		result = 31 * result + (descriptions?.hashCode() ?: 0)
		result = 31 * result + (itemCheckoutConfig?.hashCode() ?: 0)
		result = 31 * result + (nameEn?.hashCode() ?: 0)
		result = 31 * result + (categoryNameEn?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "Product(itemId=$itemId, name=$name, price=$price, categoryId=$categoryId, savings=$savings, quantity=$quantity, description=$description, type=$type, imageUrl=$imageUrl, available=$available, storeConditions=$storeConditions, descriptions=$descriptions, itemCheckoutConfig=$itemCheckoutConfig, nameEn=$nameEn, categoryNameEn=$categoryNameEn)"
	}
}
