/*
 * Builds the navigation action from the use-points details screen to the coupon code screen. The
 * product's title, description, code, image, server time and QR code expiry date travel as six
 * String arguments.
 */
package com.lanlenia.android.coupons.usepoints.details

import androidx.navigation.NavDirections
import android.os.Bundle
import com.minor.pizzacompany.R

/**
 * Only the companion factory can be used, and it hides the action class behind NavDirections.
 */
class UsePointsDetailsFragmentDirections private constructor() {
  private data class ActionUsePointsDetailsFragmentToCouponsCodeFragment(
    private val shopProductTitle: String,
    private val shopProductDescription: String,
    private val code: String,
    private val image: String,
    private val serverTime: String,
    private val qrcodeExpiryDate: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_usePointsDetailsFragment_to_couponsCodeFragment

    /**
     * Each read builds a new Bundle with keys named after the constructor parameters, so the
     * destination must read them under those same names.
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

  companion object {
    fun actionToCouponsCodeFragment(
      shopProductTitle: String,
      shopProductDescription: String,
      code: String,
      image: String,
      serverTime: String,
      qrcodeExpiryDate: String
    ): NavDirections = ActionUsePointsDetailsFragmentToCouponsCodeFragment(
        shopProductTitle, shopProductDescription, code, image, serverTime, qrcodeExpiryDate)
  }
}
