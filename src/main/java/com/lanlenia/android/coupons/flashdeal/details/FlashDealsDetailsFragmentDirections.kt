/*
 * Builds the navigation action that goes from the flash deal details screen to the coupon code
 * screen. It carries six non-null strings: title, description, code, image, server time and QR
 * code expiry date. The companion factory is the only way to create it. The action exposes its
 * target id and packs the strings into a Bundle keyed by the parameter names. Value-based equals
 * and hashCode let two actions with identical strings be treated as the same.
 */
package com.lanlenia.android.coupons.flashdeal.details

import androidx.navigation.NavDirections
import android.os.Bundle
import com.minor.pizzacompany.R

class FlashDealsDetailsFragmentDirections private constructor() {
  companion object {
    fun actionToCouponsCode(
      shopProductTitle: String,
      shopProductDescription: String,
      code: String,
      image: String,
      serverTime: String,
      qrcodeExpiryDate: String
    ): NavDirections =
        ActionToCouponsCode(shopProductTitle, shopProductDescription, code, image, serverTime, qrcodeExpiryDate)
  }

  private class ActionToCouponsCode(
    private val shopProductTitle: String,
    private val shopProductDescription: String,
    private val code: String,
    private val image: String,
    private val serverTime: String,
    private val qrcodeExpiryDate: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_flashDealsDetailsFragment_to_couponsCodeFragment

    /**
     * Each read creates a new Bundle, so changes to a returned Bundle do not carry over to later
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("shopProductTitle", this.shopProductTitle)
      result.putString("shopProductDescription", this.shopProductDescription)
      result.putString("code", this.code)
      result.putString("image", this.image)
      result.putString("serverTime", this.serverTime)
      result.putString("qrcodeExpiryDate", this.qrcodeExpiryDate)
      return result
    }

    /**
     * Every one of the six strings must match for two actions to be equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToCouponsCode) return false
      if (shopProductTitle != other.shopProductTitle) return false
      if (shopProductDescription != other.shopProductDescription) return false
      if (code != other.code) return false
      if (image != other.image) return false
      if (serverTime != other.serverTime) return false
      if (qrcodeExpiryDate != other.qrcodeExpiryDate) return false
      return true
    }

    override fun hashCode(): Int {
      // Each step multiplies the running value by 31 and adds the next field's hash, for example
      // 31 * h1 + h2 after the first two fields. Int overflow wraps around instead of failing.
      var result = shopProductTitle.hashCode()
      result = 31 * result + shopProductDescription.hashCode()
      result = 31 * result + code.hashCode()
      result = 31 * result + image.hashCode()
      result = 31 * result + serverTime.hashCode()
      result = 31 * result + qrcodeExpiryDate.hashCode()
      return result
    }

    /**
     * Prints all six fields in full, including code.
     */
    override fun toString(): String =
        "ActionFlashDealsDetailsFragmentToCouponsCodeFragment(shopProductTitle=${shopProductTitle}," +
            " shopProductDescription=${shopProductDescription}, code=${code}, image=${image}," +
            " serverTime=${serverTime}, qrcodeExpiryDate=${qrcodeExpiryDate})"
  }
}
