/*
 * Holds one order as seen from the driver and tracking side, filled by Gson from the JSON keys
 * named in SerializedName, with nearly every field nullable. Its methods are read-only checks over
 * those fields, mostly the status id, delivery method and guarantee data, so callers can decide
 * which parts of an order screen to show.
 */
package com.lanlenia.android.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import constants.DeliveryMethod
import io.PaymentMethod
import java.util.Calendar
import java.util.Date

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson builds by reflection.
 */
@Keep
data class OrderDriver(
    @SerializedName("id")
    val id: Int,
    @SerializedName("description")
    val description: String?,
    @SerializedName("items")
    val orderItemsHtmlText: String?,
    @SerializedName("sub_total")
    val subTotal: Int?,
    @SerializedName("discount_amount")
    val discountAmount: Int?,
    @SerializedName("delivery_fee")
    val deliveryFee: Int?,
    @SerializedName("total_price")
    val totalPrice: Int?,
    @SerializedName("address")
    val address: DriverAddress?,
    @SerializedName("deliver_method")
    val deliveryMethod: DeliveryMethod?,
    @SerializedName("deliver_type")
    val deliverType: String?,
    @SerializedName("promise_time")
    val promiseTime: Date?,
    @SerializedName("ordering_time")
    val orderingTime: Date?,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethod?,
    /**
     * For drivepool.
     */
    @SerializedName("is_driverpool")
    val isDriverpool: Boolean?,
    @SerializedName("driver_name")
    val driverName: String?,
    @SerializedName("has_tracker")
    val hasTracker: Boolean?,
    @SerializedName("has_status")
    val hasStatus: Boolean?,
    @SerializedName("is_assigned")
    val isAssigned: Boolean?,
    @SerializedName("tracker_url")
    val trackerUrl: String?,
    @SerializedName("status")
    val status: DriverStatus?,
    @SerializedName("show_notice")
    val showNotice: String?,
    @SerializedName("notice")
    val notice: String?,
    @SerializedName("store_id")
    val storeId: Int?,
    @SerializedName("store_name")
    val storeName: String?,

    /**
     * 30-minute guarantee.
     */
    @SerializedName("is_30minsguarantee")
    val is30MinGuarantee: Boolean?,
    @SerializedName("guarantee_order_status")
    val guaranteeOrderStatus: GuaranteeOrderStatus?,
) {

    // Every condition must hold. A null guarantee status gives false, because null == false is
    // false. The promise time is compared with the device clock at call time: with a promise at
    // 10:30 and status 3, the result is true at 10:20 and false at 10:31. Status ids 0, 5 and 6
    // always hide the countdown.
    fun shouldShowGuaranteeCountDown(): Boolean {
        return is30MinGuarantee == true &&
            promiseTime != null &&
            promiseTime.after(Calendar.getInstance().time) &&
            guaranteeOrderStatus?.isOrderLate == false &&
            status != null &&
            status.id != 5 &&
            status.id != 6 &&
            status.id != 0 // Canceled
    }

    // Needs no time or status check, so the message can still show after the countdown has
    // stopped.
    fun shouldShowGuaranteeMessage(): Boolean {
        return is30MinGuarantee == true && guaranteeOrderStatus != null
    }

    // Recomputed from status on every access. A null status counts as not cancelled.
    val isCancelledOrder: Boolean get() {
        return status != null && status.id == 0
    }

    fun isCashPayment(): Boolean = paymentMethod == PaymentMethod.CASH

    // An empty name counts the same as no driver.
    fun isDriverAvailable(): Boolean {
        return !driverName.isNullOrEmpty()
    }

    // A null delivery method gives false even when a driver name is present.
    fun isFindingDriverAvailable(): Boolean {
        return !driverName.isNullOrEmpty() && deliveryMethod == DeliveryMethod.DELIVERY
    }

    fun isPickedUpOrder(): Boolean {
        return status != null && status.id == 4 // Picked up
    }

    fun isPickingUpOrder(): Boolean {
        return status != null && status.id == 3 // Picking up
    }

    // Exact, case-sensitive match, so a null or differently cased deliverType gives false.
    fun isScheduleDeliver(): Boolean = deliverType == "LATER"

    // Pick-up orders count as trackable even when there is no tracker URL.
    fun isTrackerAvailable(): Boolean {
        return !trackerUrl.isNullOrEmpty() || deliveryMethod == DeliveryMethod.PICK_UP
    }

    // Same condition as shouldShowCallButton: status id 22 or 0.
    fun shouldNotShowStepBarProgress(): Boolean {
        return (status != null && status.id == 22) ||
            (status != null && status.id == 0) // Canceled
    }

    fun shouldShowCallButton(): Boolean {
        return (status != null && status.id == 22) ||
            (status != null && status.id == 0) // Canceled
    }

    // Null, zero and negative fees all give false.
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
