/*
 * Holds one promotion as mapped from JSON by Gson: prices, a list of sub-item selections, store
 * and checkout settings, and a flash-deal schedule, and it can be passed as an Android Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order. For
 * each nullable number, object or selection list, a 0 or 1 flag is written before the value. The
 * price chain runs calculateTotalPrice plus getAdditionalPrice into sumPrice, which feeds both
 * getSyncCartFormat and priceForAnalyticsTracking. equals and hashCode give DEAL2CLICK promotions
 * their own identity, based on the product of the first selection.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import app.textutil.sha1
import com.lanlenia.android.common.entity.availablestores.StoreCondition
import com.lanlenia.android.common.entity.cart.ItemCheckoutConfig
import com.lanlenia.android.common.entity.cart.SyncCartPromotionSet
import com.lanlenia.android.common.entity.cart.SyncCartSelection
import com.lanlenia.android.promotionset.entity.PromotionSubItem
import com.lanlenia.android.recentorder.entity.SubItemOrder
import constants.CategoryKeys
import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("id") override val itemId: Int,
    @SerializedName("name") override var name: String?,
    @SerializedName("price") override var price: Int,
    @SerializedName("category_id") override var categoryId: Int?,
    @SerializedName("savings") override val savings: Int,
    @SerializedName("quantity") override var quantity: Int = 1,

    @SerializedName("category_name") var categoryName: String? = null,
    @SerializedName("description") var description: String?,
    @SerializedName("available_date_text") val availableDateString: String?,
    @SerializedName("minimum_price") var minimumPrice: Int,
    @SerializedName("selections") var selections: List<PromotionSubItem>?,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("available") val available: Boolean,
    @SerializedName("descriptions") var descriptions: List<String>? = arrayListOf(),
    @SerializedName("store_conditions") val storeConditions: StoreCondition?,
    var totalPrice: Int = minimumPrice,
    var type: String? = CategoryKeys.PROMOTION,
    @SerializedName("price_tag") val priceTag: String?,
    @SerializedName("was_price") val wasPrice: Int?,
    @SerializedName("item_checkout_config") val itemCheckoutConfig: ItemCheckoutConfig?,

    //FlashDeal
    @SerializedName("is_flashdeal") val isFlashDeal: Boolean?,
    @SerializedName("flashdeal_start_date") val flashDealStartDate: String?,
    @SerializedName("flashdeal_end_date") val flashDealEndDate: String?,
    @SerializedName("flashdeal_start_time") val flashDealStartTime: String?,
    @SerializedName("flashdeal_end_time") val flashDealEndTime: String?,
    @SerializedName("flashdeal_apply_day") val flashDealApplyDay: List<String>?,
    @SerializedName("name_en") override var nameEn: String? = null,
    @SerializedName("category_name_en") override var categoryNameEn: String? = null

) :
        Item(Item.ItemType.PROMOTION.value) {

    // Starts equal to itemId but is mutable. It is not parceled, so an unparceled copy gets itemId
    // again. hashCode and toString leave it out.
    var localId: Int = itemId

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = Promotion.Creator()
    }

    // Reads fields in exactly the order writeToParcel writes them, so adding, removing or
    // reordering a field means changing both methods together.
    class Creator : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            val itemId = parcel.readInt()
            val name = parcel.readString()
            val price = parcel.readInt()
            // A flag is read first. For example, categoryId 7 is written as 1 then 7: the reader
            // sees 1, not 0, and reads 7. A null categoryId is written as a lone 0.
            val categoryId = if (parcel.readInt() == 0) null else parcel.readInt()
            val savings = parcel.readInt()
            val quantity = parcel.readInt()
            val categoryName = parcel.readString()
            val description = parcel.readString()
            val availableDateString = parcel.readString()
            val minimumPrice = parcel.readInt()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val selections = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The element type is nullable because readParcelable may return null. The list is
                // narrowed to the property's type only by the unchecked cast below.
                val list = ArrayList<PromotionSubItem?>(size)
                repeat(size) {
                    // Each element was written with writeParcelable, which stores its class name,
                    // and Promotion's class loader is used to find that class again.
                    list.add(parcel.readParcelable(Promotion::class.java.classLoader))
                }
                list
            }
            val imageUrl = parcel.readString()
            // A boolean is stored as an int, and any nonzero value means true.
            val available = parcel.readInt() != 0
            // createStringArrayList pairs with writeStringList, so a null descriptions list comes
            // back as null rather than empty.
            val descriptions = parcel.createStringArrayList()
            // StoreCondition was written inline without a class name, so its own CREATOR reads its
            // fields directly from the current position.
            val storeConditions = if (parcel.readInt() == 0) null else StoreCondition.CREATOR.createFromParcel(parcel)
            val totalPrice = parcel.readInt()
            val type = parcel.readString()
            val priceTag = parcel.readString()
            val wasPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val itemCheckoutConfig = if (parcel.readInt() == 0) null else ItemCheckoutConfig.CREATOR.createFromParcel(parcel)
            // Two ints encode three states: null is written as 0, false as 1,0 and true as 1,1.
            val isFlashDeal = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val flashDealStartDate = parcel.readString()
            val flashDealEndDate = parcel.readString()
            val flashDealStartTime = parcel.readString()
            val flashDealEndTime = parcel.readString()
            val flashDealApplyDay = parcel.createStringArrayList()
            val nameEn = parcel.readString()
            val categoryNameEn = parcel.readString()
            // The cast only changes the static type. No element is checked.
            @Suppress("UNCHECKED_CAST")
            return Promotion(itemId, name, price, categoryId, savings, quantity, categoryName, description,
                    availableDateString, minimumPrice, selections as List<PromotionSubItem>?, imageUrl,
                    available, descriptions, storeConditions, totalPrice, type, priceTag, wasPrice, itemCheckoutConfig,
                    isFlashDeal, flashDealStartDate, flashDealEndDate, flashDealStartTime, flashDealEndTime,
                    flashDealApplyDay, nameEn, categoryNameEn)
        }

        /**
         * Required by Parcelable.Creator for building typed arrays. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }


    // Concatenates the SHA-1 strings of id, name, description, price and availability. A null name
    // or description adds the literal text "null", because string concatenation with a null value
    // does so. For equals to match, SubItemOrder.getHash must build its string the same way.
    private fun hash(): String =
            itemId.toString().sha1() + name?.let { it.sha1() } + description?.let { it.sha1() } + price.toString().sha1() + available.toString().sha1()


    // A SubItemOrder is matched by hash string. Two DEAL2CLICK promotions are matched by their
    // first selection's product id. Every other case goes to Item's equals.
    override fun equals(other: Any?): Boolean {
        if(other is SubItemOrder) {
            return other.getHash() == hash()

        } else if (other is Promotion) {

            // Both sides must be DEAL2CLICK. If only one is, the comparison falls through to
            // Item's equals.
            if(type == CategoryKeys.DEAL2CLICK && other.type == CategoryKeys.DEAL2CLICK) {
                val thisD2CProductId = selections?.firstOrNull()?.product?.itemId
                val thatD2CProductId = other.selections?.firstOrNull()?.product?.itemId
                // For example, two deals whose first selections both hold product 42 are equal
                // even if their prices or names differ. Two deals with no product id (both null)
                // also compare equal.
                return thisD2CProductId == thatD2CProductId
            }

        }

        return super.equals(other)
    }

    // For each selection, the pizza's additionalPrice is used if present. Otherwise the crust
    // price plus the product price is used, with 0 for any missing part. For example,
    // additionalPrice null, crust 20 and product 50 gives 70, while additionalPrice 30 gives 30
    // and ignores crust and product. No selections gives 0.
    fun getAdditionalPrice(): Int {
        return selections?.sumBy { it.pizza?.additionalPrice ?: ((it.pizza?.selectedCrust?.price ?: 0) + (it.product?.price ?: 0)) } ?: 0
    }

    // Selections whose toSyncCartSelection returns null are dropped. The payload uses sumPrice as
    // its price and a fixed quantity of 1.
    fun getSyncCartFormat(): SyncCartPromotionSet {
        val selection = arrayListOf<SyncCartSelection>()

        selections?.forEach {
            it.toSyncCartSelection()?.let { syncCartSelection -> selection.add(syncCartSelection) }
        }

        return SyncCartPromotionSet(itemId, selection, sumPrice, 1, itemCheckoutConfig)
    }

    // Floors the price at minimumPrice. With minimumPrice 100, a totalPrice of 80 gives 100 and a
    // totalPrice of 120 gives 120.
    fun calculateTotalPrice(): Int {
        return if (totalPrice < minimumPrice) minimumPrice else totalPrice
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }


    // Multiplies the unit price including extras by the quantity assigned through Item.
    override val priceForAnalyticsTracking: Int
        get() = sumPrice * assignedQuantityOrDefault

    // For example, totalPrice 80, minimumPrice 100 and extras of 70 give 170.
    val sumPrice: Int
        get() = calculateTotalPrice() + getAdditionalPrice()

    // Fields are listed by hand, so a new constructor property must be added here too. localId is
    // not included.
    override fun toString(): String {
        return "Promotion(itemId=$itemId, name=$name, price=$price, categoryId=$categoryId, savings=$savings, quantity=$quantity, categoryName=$categoryName, description=$description, availableDateString=$availableDateString, minimumPrice=$minimumPrice, selections=$selections, imageUrl=$imageUrl, available=$available, descriptions=$descriptions, storeConditions=$storeConditions, totalPrice=$totalPrice, type=$type, priceTag=$priceTag, wasPrice=$wasPrice, itemCheckoutConfig=$itemCheckoutConfig, isFlashDeal=$isFlashDeal, flashDealStartDate=$flashDealStartDate, flashDealEndDate=$flashDealEndDate, flashDealStartTime=$flashDealStartTime, flashDealEndTime=$flashDealEndTime, flashDealApplyDay=$flashDealApplyDay, nameEn=$nameEn, categoryNameEn=$categoryNameEn)"
    }

    // The DEAL2CLICK branch keeps hashCode consistent with equals, because deals sharing a first
    // product id get the same hash.
    override fun hashCode(): Int {
        if (type == CategoryKeys.DEAL2CLICK) {
            // Returns 0 when the first selection or its product id is missing, which matches
            // equals treating two missing ids as equal.
            return selections?.firstOrNull()?.product?.itemId?.hashCode() ?: 0
        }
        // Every other promotion combines all constructor properties with the usual multiply-by-31
        // pattern, using 0 for nulls.
        var result = itemId
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + price
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + savings
        result = 31 * result + quantity
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (availableDateString?.hashCode() ?: 0)
        result = 31 * result + minimumPrice
        result = 31 * result + (selections?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (if (available) 1 else 0)
        result = 31 * result + (descriptions?.hashCode() ?: 0)
        result = 31 * result + (storeConditions?.hashCode() ?: 0)
        result = 31 * result + totalPrice
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (priceTag?.hashCode() ?: 0)
        result = 31 * result + (wasPrice ?: 0)
        result = 31 * result + (itemCheckoutConfig?.hashCode() ?: 0)
        result = 31 * result + (isFlashDeal?.hashCode() ?: 0)
        result = 31 * result + (flashDealStartDate?.hashCode() ?: 0)
        result = 31 * result + (flashDealEndDate?.hashCode() ?: 0)
        result = 31 * result + (flashDealStartTime?.hashCode() ?: 0)
        result = 31 * result + (flashDealEndTime?.hashCode() ?: 0)
        result = 31 * result + (flashDealApplyDay?.hashCode() ?: 0)
        result = 31 * result + (nameEn?.hashCode() ?: 0)
        result = 31 * result + (categoryNameEn?.hashCode() ?: 0)
        return result
    }

    // Nullable ints, nested parcelables and the selection list each get a 0/1 presence flag.
    // Strings and string lists are written directly, because Parcel encodes their nulls itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeString(name)
        parcel.writeInt(price)
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId!!)
        }
        parcel.writeInt(savings)
        parcel.writeInt(quantity)
        parcel.writeString(categoryName)
        parcel.writeString(description)
        parcel.writeString(availableDateString)
        parcel.writeInt(minimumPrice)
        if (selections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many times to call
            // readParcelable.
            parcel.writeInt(selections!!.size)
            selections!!.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(imageUrl)
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeStringList(descriptions)
        if (storeConditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline without a class name, so the reader must call StoreCondition.CREATOR
            // directly at this position.
            storeConditions?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalPrice)
        parcel.writeString(type)
        parcel.writeString(priceTag)
        if (wasPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wasPrice)
        }
        if (itemCheckoutConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline like StoreCondition, to be read back through
            // ItemCheckoutConfig.CREATOR.
            itemCheckoutConfig?.writeToParcel(parcel, flags)
        }
        if (isFlashDeal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value follows the presence flag, giving the 0, 1,0 or 1,1 encoding that the
            // reader decodes.
            parcel.writeInt(if (isFlashDeal!!) 1 else 0)
        }
        parcel.writeString(flashDealStartDate)
        parcel.writeString(flashDealEndDate)
        parcel.writeString(flashDealStartTime)
        parcel.writeString(flashDealEndTime)
        parcel.writeStringList(flashDealApplyDay)
        parcel.writeString(nameEn)
        // This is the last field the reader expects, so anything added after it must also be read
        // after categoryNameEn.
        parcel.writeString(categoryNameEn)
    }


}
