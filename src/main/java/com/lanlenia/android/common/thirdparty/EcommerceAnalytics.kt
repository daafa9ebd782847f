/*
 * Turns app objects such as carts, menu items, pizzas, promotions, banners and coupons into
 * Bundles, and logs them as events on the FirebaseAnalytics instance passed in. Each public track
 * method picks an event name and hands the work to a private builder. The cart events view_cart,
 * begin_checkout and purchase share buildCartBundle. It splits BOGO pizzas into two item entries
 * and adds the cart's free items after the ordered items. Add and remove cart events first go
 * through expandBogoItem, and nothing is logged when a BOGO pizza lacks either half. The only
 * state is the analytics reference, so calls can come in any order.
 */
package com.lanlenia.android.common.thirdparty

import android.os.Bundle
import androidx.core.os.bundleOf
import app.bundle.BundleBuilder
import app.coupon3.Coupon2
import app.coupon3.NewsHeader
import app.coupon3.PrivilegeDetailsData
import app.coupon3.ShopProduct
import app.textutil.capitalize
import app.textutil.toSnakeCase
import app.textutil.checkUnset
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.cart.SyncCartFreeItem
import com.lanlenia.android.common.entity.cart.isAvailable
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.TorveTia
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.coupons.entity.ExclusiveItem
import com.lanlenia.android.menu.entity.Banner

/**
 * Keeps no state besides the FirebaseAnalytics instance. Every method builds a new Bundle on each
 * call and logs it at once.
 */
class EcommerceAnalytics(private val analytics: FirebaseAnalytics) {

    fun trackScreenView(
        screenName: String,
        screenClass: String,
    ) {
        // Goes through the generic map helper. Both values are Strings, so both end up as
        // putString entries.
        logEvent(
            "screen_view",
            mapOf("screen_name" to screenName, "screen_class" to screenClass)
        )
    }

    /**
     * Logs the list id and its display title only, with no items attached.
     */
    fun trackCouponListView(couponListId: Int, title: String){
        analytics.logEvent("view_coupon_list", Bundle().apply {
            putInt("coupon_list_id", couponListId)
            putString("coupon_list_name", title)
        })
    }

    /**
     * The caller supplies the value, unlike begin_checkout and purchase, which take
     * cart.totalPrice.
     */
    fun trackViewCart(items: List<Item>, value: Double, cart: SyncCart) {
        analytics.logEvent("view_cart", buildCartBundle(value, items, cart))
    }

    /**
     * When buildCouponBundle returns null for an unsupported coupon type, the elvis return leaves
     * the method before logEvent runs, so nothing is logged. For supported types, the list id and
     * name are added on top of the per-coupon fields.
     */
    fun trackViewCoupon(coupon: Any?, couponListId: Int, couponListName: String, index: Int) {
        analytics.logEvent(
            "view_coupon",
            buildCouponBundle(coupon, index)?.also {
                it.putInt("coupon_list_id", couponListId)
                it.putString("coupon_list_name", couponListName)
            } ?:return,
        )
    }

    /**
     * Reports a single item with no index. A BOGO pizza is not split into its halves here, unlike
     * the add and remove cart events.
     */
    fun trackViewItem(item: Item) {
        analytics.logEvent("view_item", Bundle().apply {
            // Add currency and value of the item(s)
            putString(FirebaseAnalytics.Param.CURRENCY,"THB")
            putDouble(FirebaseAnalytics.Param.VALUE,item.priceForAnalyticsTracking.toDouble())

            val bundle = buildItemBundle(item, null)
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, arrayListOf(bundle))
        })
    }

    /**
     * Copies each map entry into the Bundle by its runtime type. A value of any other type, such
     * as a List or a nested Bundle, is skipped without notice, and a null map logs an empty
     * Bundle. Example: mapOf("a" to 1, "b" to listOf(1)) logs only a=1.
     */
    fun logEvent(eventName:String, map: Map<String, Any>? = null){
        analytics.logEvent(
            eventName, Bundle().also {
                map?.forEach { (key, value) ->
                    if (value is String) {
                        it.putString(key, value)
                    } else if (value is Int) {
                        it.putInt(key, value)
                    } else if (value is Float) {
                        it.putFloat(key, value)
                    } else if (value is Double) {
                        it.putDouble(key, value)
                    } else if (value is Long) {
                        it.putLong(key, value)
                    } else if (value is Boolean) {
                        it.putBoolean(key, value)
                    }
                }
            }
        )
    }

    /**
     * Uses cart.totalPrice as the value. isDeliveryNow becomes "now" or "future" through the
     * companion constants.
     */
    fun trackBeginCheckout(items: List<Item>, cart: SyncCart, isDeliveryNow: Boolean, paymentMethod: String) {
        analytics.logEvent("begin_checkout", buildCartBundle(cart.totalPrice, items, cart).apply {
            putString("delivery_time", if (isDeliveryNow) DELIVERY_NOW else DELIVERY_FUTURE)
            putString("payment_method", paymentMethod)
        })
    }

    /**
     * Non-BOGO items are logged as a one-element list. The value is the original item's price, so
     * a BOGO pair logs the whole price once while the items array holds two entries.
     */
    fun trackAddItemToCart(item: Item, index: Int? = null) {
        expandBogoItem(item)?.let { trackAddItemsToCart(it, index, item.priceForAnalyticsTracking.toDouble()) }
    }

    /**
     * The same index is stamped on every item in the array, so both halves of a BOGO pizza report
     * one position.
     */
    fun trackAddItemsToCart(items: List<Item>, index: Int?, value: Double) {
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, BundleBuilder().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, "THB")
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.map { item -> buildItemBundle(item, index) }.toTypedArray())
        }.bundle)
    }

    /**
     * A missing unit price or product id is reported as 0. The list name is always "Flash Deal
     * Coupons", whatever couponListId is passed.
     */
    fun trackCollectCoupon(privilegeDetailsData: PrivilegeDetailsData, index: Int, usage: String, couponListId: Int) {
        analytics.logEvent("collect_coupon", Bundle().apply {
            putInt("points", privilegeDetailsData.shopProductUnitPrice?.price ?: 0)
            putInt("coupon_id", privilegeDetailsData.shopProductID ?: 0)
            putString("coupon_name", privilegeDetailsData.shopProductCode)
            // Use types are joined with commas. When the list is null, the value put is null.
            putString("coupon_use_channel", privilegeDetailsData.shopProductUseType?.joinToString(COMMA))
            putInt("coupon_list_id", couponListId)
            putString("coupon_list_name", "Flash Deal Coupons")
            putString("usage", usage)
            putInt("index", index)
        })
    }

    /**
     * A null English name gives an empty list id and the list name " Category". Prices are worked
     * out by buildItemListBundles.
     */
    fun trackViewItemList(category: Category, items: List<Item>) {
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, category.nameEn?.toSnakeCase().orEmpty())
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "${category.nameEn.orEmpty()} $CATEGORY")
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, buildItemListBundles(items))
        })
    }
    /**
     * The category comes from the first entry only, so a mixed list is labelled with its first
     * element's category.
     */
    fun trackViewPizzaFilters(torveTiaList: List<TorveTia>) {
        // An empty list gives the id "category_", the name " Category" and no items.
        val category = torveTiaList.firstOrNull()?.categoryNameEn
        val items = torveTiaList.map { torveTia ->
            bundleOf(
                "item_id" to torveTia.id,
                "item_name" to torveTia.nameEn,
                "quantity" to 1,
            )
        }
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundleOf(
            FirebaseAnalytics.Param.ITEM_LIST_ID to "category_" + category?.toSnakeCase().orEmpty(),
            FirebaseAnalytics.Param.ITEM_LIST_NAME to "${category.orEmpty()} $CATEGORY",
            FirebaseAnalytics.Param.ITEMS to items,
        ))
    }

    /**
     * Indexes here start at 0, while the promotion and banner builders shift theirs to start at 1.
     */
    fun trackViewToppingList(list: List<Pizza>) {
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundleOf(
            FirebaseAnalytics.Param.ITEM_LIST_ID to "select_topping",
            FirebaseAnalytics.Param.ITEM_LIST_NAME to "Select Topping",
            FirebaseAnalytics.Param.ITEMS to list.mapIndexed { index, pizza ->
                bundleOf(
                    "item_id" to pizza.itemId,
                    "item_name" to pizza.nameEn,
                    "item_category" to pizza.categoryNameEn,
                    "index" to index,
                    "quantity" to 1,
                    "price" to pizza.defaultPrice,
                )
            },
        ))
    }

    /**
     * Unlike begin_checkout, deliveryTime is passed as a raw string. A null deliveryFee is
     * reported as 0.0 shipping.
     */
    fun trackPurchase(transactionId: Int, items: List<Item>, cart: SyncCart, deliveryTime: String, paymentMethod: String) {
        analytics.logEvent("purchase", buildCartBundle(cart.totalPrice, items, cart).apply {
            putString("delivery_time", deliveryTime)
            putString("payment_method", paymentMethod)
            putInt(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
            putDouble(FirebaseAnalytics.Param.SHIPPING, (cart.deliveryFee ?: 0).toDouble())
        })
    }

    /**
     * Same fields as collect_coupon, except that the list name comes from the caller.
     */
    fun trackRedeemCoupon(privilegeDetailsData: PrivilegeDetailsData, index: Int, usage: String, couponListId: Int, couponListName: String) {
        analytics.logEvent("redeem_coupon", Bundle().apply {
            putInt("points", privilegeDetailsData.shopProductUnitPrice?.price ?: 0)
            putInt("coupon_id", privilegeDetailsData.shopProductID ?: 0)
            putString("coupon_name", privilegeDetailsData.shopProductCode)
            putString("coupon_use_channel", privilegeDetailsData.shopProductUseType?.joinToString(COMMA))
            putInt("coupon_list_id", couponListId)
            putString("coupon_list_name", couponListName)
            putString("usage", usage)
            putInt("index", index)
        })
    }

    /**
     * Mirrors trackAddItemToCart. An incomplete BOGO pizza is not logged.
     */
    fun trackRemoveFromCart(item: Item, index: Int?) {
        expandBogoItem(item)?.let { removeItemsFromCart(it, index, item.priceForAnalyticsTracking.toDouble()) }
    }

    /**
     * Same Bundle layout as trackAddItemsToCart, only the event name differs.
     */
    private fun removeItemsFromCart(items: List<Item>, index: Int?, value: Double) {
        analytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, BundleBuilder().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, "THB")
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.map { item -> buildItemBundle(item, index) }.toTypedArray())
        }.bundle)
    }

    /**
     * The select and view promotion methods below come in pairs that share one builder each. Only
     * the event name tells them apart.
     */
    fun trackSelectTorveTia(torveTia: TorveTia, index: Int) {
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, buildTorveTiaBundle(torveTia, index))
    }

    fun trackSelectBanner(banner: Banner, index: Int) {
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, buildBannerBundle(banner, index))
    }

    fun trackSelectPromotion(promotion: Promotion, index: Int) {
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, buildSpecialDealBundle(promotion, index))
    }

    fun trackSelectValueSet(promotion: Promotion, index: Int) {
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, buildValueSetBundle(promotion, index))
    }

    fun trackViewTorveTia(torveTia: TorveTia, index: Int) {
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, buildTorveTiaBundle(torveTia, index))
    }

    fun trackViewBanner(banner: Banner, index: Int) {
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, buildBannerBundle(banner, index))
    }

    fun trackViewPromotion(promotion: Promotion, index: Int) {
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, buildSpecialDealBundle(promotion, index))
    }

    fun trackViewValueSet(promotion: Promotion, index: Int) {
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, buildValueSetBundle(promotion, index))
    }


    /**
     * Logged with an empty Bundle, no parameters.
     */
    fun trackAppOpen() {
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, Bundle())
    }

    /**
     * Passes the id straight through, null included.
     */
    fun setUserId(userId: String?) {
        analytics.setUserId(userId)
    }

    fun trackAddPaymentInfo() {
        analytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, Bundle())
    }

    /**
     * creative_name is the part of the image path after the first "images". Example:
     * "/a/images/b.png" gives "/b.png", and a path without "images" is kept whole. The index is
     * shifted to start at 1, so 0 becomes 1. bannerId fills both promotion_id and promotion_name.
     */
    private fun buildBannerBundle(banner: Banner, index: Int) = bundleOf(
        "creative_slot" to "Home Slider",
        "creative_name" to banner.imagePath?.let { it.substringAfter("images") },
        "promotion_id" to banner.bannerId,
        "promotion_name" to banner.bannerId,
        "items" to listOf(
            bundleOf(
                "index" to index + 1,
                "item_name" to banner.bannerId,
                "item_category" to banner.url,
            ),
        ),
    )

    /**
     * Only the first coupon's formatted title is reported. shipping_method and store_id are added
     * only when they are non-null.
     */
    private fun buildCartBundle(value: Double, items: List<Item>, cart: SyncCart) = Bundle().apply {
        putString(FirebaseAnalytics.Param.CURRENCY, "THB")
        putDouble(FirebaseAnalytics.Param.VALUE, value)

        cart.coupons?.firstOrNull()?.let {
            putString(FirebaseAnalytics.Param.COUPON, it.getFormattedTitle())
        }

        cart.shippingMethod?.let {
            putString("shipping_method", it)
        }

        cart.storeId?.let { putString("store_id", it) }
        // Each flag takes the first matching option, and isAvailable is called even when find
        // returns null.
        val cutleryOption = cart.cutleryOptions?.find { it.isCutlery() }
        val sauceOption = cart.cutleryOptions?.find { it.isSauce() }
        putBoolean("option_cutlery", cutleryOption.isAvailable)
        putBoolean("option_sauce", sauceOption.isAvailable)

        val content = buildCartItemBundles(items, cart)
        putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, content)
    }

    /**
     * Each entry's index is its position in the items list, so both halves of a BOGO share one
     * index, and an incomplete BOGO adds nothing. Free items are numbered again from 0. Example:
     * items [A, BOGO(B,C)] plus free item F give A@0, B@1, C@1, F@0.
     */
    private fun buildCartItemBundles(items: List<Item>, cart: SyncCart): ArrayList<Bundle> {
        val content = arrayListOf<Bundle>()
        items.forEachIndexed { index, item ->
            when (item) {
                is BogoPizza -> {
                    expandBogoItem(item)?.forEach { item ->
                        content.add(buildListItemBundle(item, index))
                    }
                }
                else -> {
                    content.add(buildListItemBundle(item, index))
                }
            }
        }

        cart.freeItems?.forEachIndexed { index, it ->
            content.add(buildFreeItemBundle(it, index))
        }

        return content
    }

    private fun buildItemListBundles(items: List<Item>): ArrayList<Bundle> {
        return ArrayList(items.mapIndexed { index, item ->
            // A promotion is priced as its minimum price plus the prices of its selections
            val price = if (item is Promotion) {
                // Null selections fall back to minimumPrice. Example: minimum 199 with a pizza at
                // defaultPrice 50 and a product at price 30 gives 279.
                item.selections?.let { selections ->
                    item.minimumPrice + selections.sumOf { subItem ->
                        if (subItem.pizza != null) {
                            // A selection with a pizza uses the pizza's defaultPrice and ignores
                            // any product. Missing prices count as 0.
                            subItem.pizza?.defaultPrice ?: 0
                        } else {
                            subItem.product?.price ?: 0
                        }
                    }
                } ?: item.minimumPrice
            } else {
                item.price
            }
            // Non-promotion items use their plain price. Each entry reports quantity 1 and a
            // 0-based index.
            Bundle().apply {
                putInt(FirebaseAnalytics.Param.ITEM_ID, item.itemId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, item.nameEn)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.categoryNameEn)
                putInt(FirebaseAnalytics.Param.INDEX, index)
                putInt(FirebaseAnalytics.Param.QUANTITY, 1)
                putInt(FirebaseAnalytics.Param.PRICE, price)
            }
        })
    }

    // A BOGO pizza is reported as its two pizzas; null when either of them is missing
    private fun expandBogoItem(item: Item): List<Item>? {
        // The return null inside let leaves expandBogoItem itself, so an incomplete BOGO never
        // reaches the listOf(item) fallback. Both halves are copies with BOGO_SUFFIX added to
        // name, and the original pizza objects are left unchanged.
        return (item as? BogoPizza)?.let { bogoPizza ->
            val firstPizza = bogoPizza.firstPizza
            val secondPizza = bogoPizza.secondPizza
            if (firstPizza == null || secondPizza == null) return null
            return listOf(
                firstPizza.copy(
                    name = "${firstPizza.name} $BOGO_SUFFIX",
                ),
                secondPizza.copy(
                    name = "${secondPizza.name} $BOGO_SUFFIX",
                ),
            )
        } ?: listOf(item)
    }

    /**
     * Here imageUrl is used without a null check. creative_name and the 1-based index are derived
     * as in buildBannerBundle.
     */
    private fun buildTorveTiaBundle(torveTia: TorveTia, index: Int) = bundleOf(
        "creative_slot" to "Pizza (Scroll view)",
        "creative_name" to torveTia.imageUrl.substringAfter("images"),
        "promotion_id" to torveTia.id,
        "promotion_name" to torveTia.nameEn,
        "items" to listOf(
            bundleOf(
                "index" to index + 1,
                "item_name" to torveTia.nameEn,
                "item_category" to torveTia.categoryNameEn,
            ),
        ),
    )

    /**
     * Has no creative_slot. The two wrappers below supply one. A null imageUrl gives an empty
     * creative_name, and itemId is sent as a string.
     */
    private fun buildPromotionBundle(promotion: Promotion, index: Int) = bundleOf(
        "creative_name" to (promotion.imageUrl?.let { it.substringAfter("images") }.orEmpty()),
        "promotion_id" to promotion.itemId.toString(),
        "promotion_name" to promotion.nameEn,
        "items" to listOf(
            bundleOf(
                "index" to index + 1,
                "item_name" to promotion.nameEn,
                "item_category" to promotion.categoryNameEn,
            ),
        ),
    )

    /**
     * The slot is put first and putAll then merges the promotion fields in. buildPromotionBundle
     * has no creative_slot key, so the slot survives the merge.
     */
    private fun buildSpecialDealBundle(promotion: Promotion, index: Int) = bundleOf("creative_slot" to "Special Deals (Scroll view)").apply {
        putAll(buildPromotionBundle(promotion, index))
    }

    private fun buildValueSetBundle(promotion: Promotion, index: Int) = bundleOf("creative_slot" to "Value Set (Scroll view)").apply {
        putAll(buildPromotionBundle(promotion, index))
    }

    /**
     * PizzaHnH items report their tracking-specific name and id, and every other item reports
     * nameEn and itemId. INDEX is set only when index is non-null and checkUnset returns a value.
     * When the English category name is null, the category falls back to "category_id_" plus the
     * id, for example "category_id_7". It is omitted when both are null. The list id and list name
     * are added only when an English category name exists.
     */
    private fun buildItemBundle(item: Item, index: Int?) = Bundle().apply {
        val itemName = if (item is PizzaHnH) item.getItemNameForAnalyticsTracking() else item.nameEn
        val itemId = if (item is PizzaHnH) item.getItemIdForAnalyticsTracking() else item.itemId.toString()
        //  The identity of the item. Can be a combination of several IDs,
        putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        // Item name
        putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        // Discount amount (per quantity)
        putDouble(FirebaseAnalytics.Param.DISCOUNT, item.savings.toDouble())
        // Position of item in a list
        index?.checkUnset()?.let{putInt(FirebaseAnalytics.Param.INDEX, it.toInt())}
        // Item's category
        val categoryName = item.categoryNameEn ?: item.categoryId.takeIf { id -> id != null }?.let { "category_id_$it" }
        categoryName?.let{putString(FirebaseAnalytics.Param.ITEM_CATEGORY,it)}

        item.categoryNameEn?.let { categoryName ->
            // Item list ID for product impressions
            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "category $categoryName".toSnakeCase())
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "${categoryName.capitalize()} $CATEGORY")
        }

        // Item price (per quantity)
        putDouble(FirebaseAnalytics.Param.PRICE, item.priceForAnalyticsTracking.toDouble())
        // A quantity of 0 is reported as 1. Any other value, negatives included, is sent as is.
        putInt(FirebaseAnalytics.Param.QUANTITY, if (item.quantity != 0) item.quantity else 1)
    }

    /**
     * Same fields as buildItemBundle, but INDEX is always set, the category is put even when null,
     * and no list id or list name is added.
     */
    private fun buildListItemBundle(item: Item, index: Int) = Bundle().apply {
        val itemName = if (item is PizzaHnH) item.getItemNameForAnalyticsTracking() else item.nameEn
        val itemId = if (item is PizzaHnH) item.getItemIdForAnalyticsTracking() else item.itemId.toString()
        //  The identity of the item. Can be a combination of several IDs,
        putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        // Item name
        putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        // Discount amount (per quantity)
        putDouble(FirebaseAnalytics.Param.DISCOUNT, item.savings.toDouble())
        // Position of item in a list
        putInt(FirebaseAnalytics.Param.INDEX, index)
        // Item's category
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.categoryNameEn)
        // Item price (per quantity)
        putDouble(FirebaseAnalytics.Param.PRICE, item.priceForAnalyticsTracking.toDouble())
        putInt(FirebaseAnalytics.Param.QUANTITY, if (item.quantity != 0) item.quantity else 1)
    }

    /**
     * Free items carry no item id or discount. The price is always 0.0, and a null quantity is
     * reported as 1.
     */
    private fun buildFreeItemBundle(item: SyncCartFreeItem, index: Int) = Bundle().apply {
        // Item name
        putString(FirebaseAnalytics.Param.ITEM_NAME, item.title)
        // Position of item in a list
        putInt(FirebaseAnalytics.Param.INDEX, index)
        // Item's category
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, FREE_ITEM_CATEGORY)
        // Item price (per quantity)
        putDouble(FirebaseAnalytics.Param.PRICE, FREE_ITEM_PRICE)
        putInt(FirebaseAnalytics.Param.QUANTITY, item.quantity ?: 1)
    }


    /**
     * Returns null for any type not matched below. trackViewCoupon uses that null to skip the
     * event. coupon_id is always stored as a String, built from a different field for each type.
     */
    private fun buildCouponBundle(coupon: Any?, index: Int): Bundle?{
        return when(coupon){
            is Coupon2 ->  Bundle().apply {
                putInt("points",0)
                putString("coupon_id", "${coupon.shopCartID}")
                putString("coupon_name", coupon.shopProductCode)
                putString("coupon_use_channel", coupon.shopProductUseType?.joinToString(COMMA))
                putInt("index", index)
            }
            is ShopProduct -> Bundle().apply {
                putInt("points",coupon.shopProductUnitPrice?.price ?: 0)
                putString("coupon_id", "${coupon.shopProductID}")
                putString("coupon_name", coupon.shopProductCode)
                putString("coupon_use_channel", coupon.shopProductUseType?.joinToString(COMMA))
                putInt("index", index)
            }
            is NewsHeader -> Bundle().apply {
                putInt("points",coupon.shopProduct?.shopProductUnitPrice?.price ?: 0)
                putString("coupon_id", "${coupon.shopProduct?.shopProductID}")
                putString("coupon_name", coupon.shopProduct?.shopProductCode)
                putString("coupon_use_channel", coupon.shopProduct?.shopProductUseType?.joinToString(COMMA))
                putInt("index", index)
            }
            is ExclusiveItem -> Bundle().apply {
                putInt("points",0)
                putString("coupon_id", coupon.buttonLink)
                putString("coupon_name", coupon.buttonLink)
                putInt("index", coupon.sort ?: 0)
            }
            else -> null
        }
    }
    /**
     * BOGO_SUFFIX is appended after a space, and CATEGORY is the suffix on every list name.
     */
    companion object {
        private const val COMMA = ","
        private const val BOGO_SUFFIX = " - BOGO"
        private const val CATEGORY = "Category"
        private const val DELIVERY_NOW = "now"
        private const val DELIVERY_FUTURE = "future"
        private const val FREE_ITEM_PRICE = 0.0
        private const val FREE_ITEM_CATEGORY = "Free Item"
    }
}
