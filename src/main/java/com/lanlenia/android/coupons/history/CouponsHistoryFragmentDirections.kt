/*
 * Builds the navigation request from the coupons history screen to the coupon code screen. The
 * companion factory wraps six strings in a private NavDirections, whose action id and argument
 * Bundle the navigation library reads when navigating.
 */
package com.lanlenia.android.coupons.history

import androidx.navigation.NavDirections
import android.os.Bundle
import com.minor.pizzacompany.R

class CouponsHistoryFragmentDirections {
  companion object {
    fun actionToCouponsCode(
      shopProductTitle: String,
      shopProductDescription: String,
      code: String,
      image: String,
      serverTime: String,
      qrcodeExpiryDate: String
    ): NavDirections {
      return ActionCouponsHistoryFragmentToCouponsCodeFragment(
        shopProductTitle = shopProductTitle,
        shopProductDescription = shopProductDescription,
        code = code,
        image = image,
        serverTime = serverTime,
        qrcodeExpiryDate = qrcodeExpiryDate
      )
    }
  }

  /**
   * Kept private so callers only see NavDirections. Because it is a data class, two requests with
   * the same six strings compare equal.
   */
  private data class ActionCouponsHistoryFragmentToCouponsCodeFragment(
    val shopProductTitle: String,
    val shopProductDescription: String,
    val code: String,
    val image: String,
    val serverTime: String,
    val qrcodeExpiryDate: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_couponsHistoryFragment_to_couponsCodeFragment

    /**
     * A new Bundle is built on every read. The keys are the names the destination must read back,
     * so renaming a key here breaks that argument.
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
