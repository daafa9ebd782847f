/*
 * Builds the navigation request from the special-for-you details screen to the coupon code screen,
 * carrying six strings: product title, description, code, image, server time and QR code expiry
 * date. The companion's actionToCouponsCode is the only way to create it, and the Bundle is
 * produced only when navigation reads arguments.
 */
package com.lanlenia.android.coupons.specialforyou.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

public class SpecialForYouDetailsFragmentDirections private constructor() {
  private data class ActionSpecialForYouDetailsFragmentToCouponsCodeFragment(
    public val shopProductTitle: String,
    public val shopProductDescription: String,
    public val code: String,
    public val image: String,
    public val serverTime: String,
    public val qrcodeExpiryDate: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_specialForYouDetailsFragment_to_couponsCodeFragment

    /**
     * A new Bundle is built on every read, with one putString per field under a key spelled like
     * the property, so the receiving side must use these exact names.
     */
    public override val arguments: Bundle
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

  public companion object {
    public fun actionToCouponsCode(
      shopProductTitle: String,
      shopProductDescription: String,
      code: String,
      image: String,
      serverTime: String,
      qrcodeExpiryDate: String
    ): NavDirections = ActionSpecialForYouDetailsFragmentToCouponsCodeFragment(shopProductTitle,
        shopProductDescription, code, image, serverTime, qrcodeExpiryDate)
  }
}
