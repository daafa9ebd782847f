/*
 * Forwards screen-view and item-click events for the partner coupons list to the analytics tracker
 * under the fixed screen name "Partner Coupons".
 */
package com.lanlenia.android.coupons.partner

import app.base.BaseViewModel
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.coupons.entity.ExclusiveItem

class PartnerCouponsViewModel constructor(
    private val firebaseEventTracker: EcommerceAnalytics
) : BaseViewModel() {

    fun trackScreenView(screenClass: String) {
        firebaseEventTracker.trackScreenView("Partner Coupons", screenClass)
    }

    fun trackItemClick(index: Int, item: ExclusiveItem?) {
        // A null item sends no event, and the index is passed through unchanged.
        item?.run { firebaseEventTracker.trackViewCoupon(item, 5, "Partner Coupons", index) }
    }
}
