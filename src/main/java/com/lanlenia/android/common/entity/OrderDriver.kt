package com.lanlenia.android.common.entity

import androidx.annotation.Keep
import serialization.JsonFieldName
import ordering.DeliveryMethod
import ordering.PaymentMethod
import java.util.Calendar
import java.util.Date

/**
 * Every field except id may be null; the helper methods below treat a missing value as a false
 * condition.
 */
@Keep
data class OrderDriver(
    @JsonFieldName("id")
    val id: Int,
    @JsonFieldName("description")
    val description: String?,
    @JsonFieldName("items")
    val orderItemsHtmlText: String?,
    @JsonFieldName("sub_total")
    val subTotal: Int?,
    @JsonFieldName("discount_amount")
    val discountAmount: Int?,
    @JsonFieldName("delivery_fee")
    val deliveryFee: Int?,
    @JsonFieldName("total_price")
    val totalPrice: Int?,
    @JsonFieldName("address")
    val address: DriverAddress?,
    @JsonFieldName("deliver_method")
    val deliveryMethod: DeliveryMethod?,
    @JsonFieldName("deliver_type")
    val deliverType: String?,
    @JsonFieldName("promise_time")
    val promiseTime: Date?,
    @JsonFieldName("ordering_time")
    val orderingTime: Date?,
    @JsonFieldName("payment_method")
    val paymentMethod: PaymentMethod?,
    /**
     * For drivepool.
     */
    @JsonFieldName("is_driverpool")
    val isDriverpool: Boolean?,
    @JsonFieldName("driver_name")
    val driverName: String?,
    @JsonFieldName("has_tracker")
    val hasTracker: Boolean?,
    @JsonFieldName("has_status")
    val hasStatus: Boolean?,
    @JsonFieldName("is_assigned")
    val isAssigned: Boolean?,
    @JsonFieldName("tracker_url")
    val trackerUrl: String?,
    @JsonFieldName("status")
    val status: DriverStatus?,
    @JsonFieldName("show_notice")
    val showNotice: String?,
    @JsonFieldName("notice")
    val notice: String?,
    @JsonFieldName("store_id")
    val storeId: Int?,
    @JsonFieldName("store_name")
    val storeName: String?,

    /**
     * 30-minute guarantee.
     */
    @JsonFieldName("is_30minsguarantee")
    val is30MinGuarantee: Boolean?,
    @JsonFieldName("guarantee_order_status")
    val guaranteeOrderStatus: GuaranteeOrderStatus?,
) {

    // True only while a 30-minute guarantee order has a promise time still ahead of the device
    // clock, a guarantee status that is present and not late, and a status id other than 5, 6 or
    // 0. A null guarantee status yields false.
    fun shouldShowGuaranteeCountDown(): Boolean {
        return is30MinGuarantee == true &&
            promiseTime != null &&
            promiseTime.after(Calendar.getInstance().time) &&
            guaranteeOrderStatus?.isOrderLate() == false &&
            status != null &&
            status.id != 5 &&
            status.id != 6 &&
            status.id != 0 // Canceled
    }

    fun shouldShowGuaranteeMessage(): Boolean {
        return is30MinGuarantee == true && guaranteeOrderStatus != null
    }

    fun isCancelledOrder(): Boolean {
        return status != null && status.id == 0
    }

    fun isCashPayment(): Boolean = paymentMethod == PaymentMethod.CASH

    fun isDriverAvailable(): Boolean {
        return !driverName.isNullOrEmpty()
    }

    fun isFindingDriverAvailable(): Boolean {
        return !driverName.isNullOrEmpty() && deliveryMethod == DeliveryMethod.DELIVERY
    }

    fun isPickedUpOrder(): Boolean {
        return status != null && status.id == 4 // Picked up
    }

    fun isPickingUpOrder(): Boolean {
        return status != null && status.id == 3 // Picking up
    }

    // Exact, case-sensitive match; any other value, including null, returns false.
    fun isScheduleDeliver(): Boolean = deliverType == "LATER"

    // Pick-up orders count as trackable even without a tracker URL.
    fun isTrackerAvailable(): Boolean {
        return !trackerUrl.isNullOrEmpty() || deliveryMethod == DeliveryMethod.PICK_UP
    }

    // Same condition as shouldShowCallButton: true for status id 22 or a canceled order.
    fun shouldNotShowStepBarProgress(): Boolean {
        return (status != null && status.id == 22) ||
            (status != null && status.id == 0) // Canceled
    }

    fun shouldShowCallButton(): Boolean {
        return (status != null && status.id == 22) ||
            (status != null && status.id == 0) // Canceled
    }

    // Null, zero or negative amounts return false; shouldShowDiscount applies the same rule.
    fun shouldShowDeliveryFee(): Boolean {
        return this.deliveryFee != null && this.deliveryFee > 0
    }

    fun shouldShowDiscount(): Boolean {
        return this.discountAmount != null && this.discountAmount > 0
    }

    fun shouldShowDriverSection(): Boolean {
        return deliveryMethod == DeliveryMethod.DELIVERY
    }
}
