/*
 * Sends e-commerce analytics events to the Facebook App Events SDK for cart additions, checkout
 * start, purchases and category views. Each public method builds a Bundle of standard and custom
 * parameters. Most then pass it through logEvent, while purchases go straight to the logger's
 * logPurchase with a BigDecimal amount. The logger is created once, on first use, from the
 * application context and reused after that.
 */
package com.lanlenia.android.common.thirdparty

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.cart.SyncCart
import java.math.BigDecimal
import java.util.Currency

class AppEventsTracker(
    private val context: Context
) {
    /**
     * Cached logger, null until the first getLogger call creates it.
     */
    private var appEventsLogger: AppEventsLogger? = null

    private fun getLogger(
        context: Context
    ): AppEventsLogger? {
        // Double-checked creation: the outer check skips locking once the logger exists, and the
        // inner check stops two threads that both saw null from creating two loggers. The lock is
        // the class object, so it is shared by every tracker instance.
        if (appEventsLogger == null) {
            synchronized(AppEventsTracker::class.java) {
                if (appEventsLogger == null) {
                    // The application context is used rather than the given context, so the logger
                    // does not keep an Activity reachable.
                    appEventsLogger = AppEventsLogger.newLogger(context.applicationContext)
                }
            }
        }
        return appEventsLogger
    }

    /**
     * The amount is sent as a Double and the content id is wrapped in brackets, so contentId "123"
     * is sent as "[123]". The currency is always THB.
     */
    fun logAddToCart(value: Int, contentId: String, quantity: Int) {
        logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, bundleOf(
            AppEventsConstants.EVENT_PARAM_CURRENCY to "THB",
            AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product",
            AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM to value.toDouble(),
            AppEventsConstants.EVENT_PARAM_CONTENT_ID to "[${contentId}]",
            AppEventsConstants.EVENT_PARAM_NUM_ITEMS to quantity
        ))
    }

    fun logInitiatedCheckout(syncCart: SyncCart) {
        logEvent(
            AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
            bundleOf(
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product",
                AppEventsConstants.EVENT_PARAM_CONTENT_ID to syncCart.getContentIdList(),
                AppEventsConstants.EVENT_PARAM_CURRENCY to "THB",
                AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM to syncCart.totalPrice,
                AppEventsConstants.EVENT_PARAM_NUM_ITEMS to syncCart.getCartQuantity()
            )
        )
    }

    /**
     * A null bundle logs the event name with no parameters.
     */
    fun logEvent(eventName: String, bundle: Bundle?) {
        if (bundle != null) {
            getLogger(context)?.logEvent(eventName, bundle)
        } else
            getLogger(context)?.logEvent(eventName)
    }

    fun logPurchase(syncCart: SyncCart, paymentMethod: String, deliveryTime: String) {
        // Coupon titles are joined with commas, so coupons "A" and "B" give "A,B". The result is
        // null when the cart has no coupon list.
        val promotions = syncCart.coupons?.map { it.getFormattedTitle() }?.joinToString(",")
        val shippingMethod = if (syncCart.isDelivery()) "delivery" else "takeaway"
        val bundle = bundleOf(
            AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product",
            AppEventsConstants.EVENT_PARAM_CONTENT_ID to syncCart.getContentIdList(),
            AppEventsConstants.EVENT_PARAM_NUM_ITEMS to syncCart.getCartQuantity(),
            "PaymentMethod" to paymentMethod,
            "ShippingMethod" to shippingMethod,
            "ShippingFees" to (syncCart.deliveryFee ?: 0),
            "StoreID" to syncCart.storeId,
            "DeliveryTime" to deliveryTime
        )
        // CouponUsed is left out when there is no coupon text. Otherwise it is sent bracketed, for
        // example "[A,B]".
        promotions.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            bundle.putString("CouponUsed", "[$it]")
        }
        // The amount is built from the string form of totalPrice, so the BigDecimal matches the
        // printed decimal text of the price.
        getLogger(context)?.logPurchase(
            BigDecimal(syncCart.totalPrice.toString()),
            Currency.getInstance("THB"),
            bundle
        )
    }

    fun logCategoryView(category: Category) {
        val bundle = bundleOf(
            AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product_group",
            AppEventsConstants.EVENT_PARAM_CONTENT_ID to (category.nameEn ?: "")
        )
        logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
    }
}
