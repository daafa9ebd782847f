/*
 * Builds the navigation action from the ready-to-use details screen to the coupon code screen. The
 * companion factory wraps six strings in a private NavDirections data class. That class pairs a
 * resource action id with a Bundle whose keys are the property names.
 */
package com.lanlenia.android.coupons.readytouse.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

class ReadyToUseDetailsFragmentDirections {

    companion object {
        fun actionToCouponsCodeFragment(
            shopProductTitle: String, shopProductDescription: String,
            code: String,
            image: String,
            serverTime: String,
            qrcodeExpiryDate: String
        ): NavDirections =
            ActionReadyToUseDetailsFragmentToCouponsCodeFragment(
                shopProductTitle,
                shopProductDescription,
                code,
                image,
                serverTime,
                qrcodeExpiryDate
            )
    }

    /**
     * As a data class, two actions holding the same six strings compare equal.
     */
    @Suppress("DataClassPrivateConstructor")
    private data class ActionReadyToUseDetailsFragmentToCouponsCodeFragment(
        val shopProductTitle: String,
        val shopProductDescription: String,
        val code: String,
        val image: String,
        val serverTime: String,
        val qrcodeExpiryDate: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_readyToUseDetailsFragment_to_couponsCodeFragment
        /**
         * Each read builds a new Bundle, so changing a returned Bundle does not alter this
         * action's values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("shopProductTitle", this.shopProductTitle)
                result.putString("shopProductDescription", this.shopProductDescription)
                result.putString("code", this.code)
                result.putString("image", this.image)
                result.putString("serverTime", this.serverTime)
                result.putString("qrcodeExpiryDate", this.qrcodeExpiryDate)
                return result
            }
    }
}
