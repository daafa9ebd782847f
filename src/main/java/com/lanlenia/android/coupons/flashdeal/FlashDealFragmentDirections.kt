/*
 * Builds the navigation action that goes from the flash deal list to the deal details screen,
 * carrying a shop product id and a list index. The private constructor leaves the companion
 * factory as the only way in, and the returned NavDirections supplies the action id plus a Bundle
 * that is built fresh on every read.
 */
package com.lanlenia.android.coupons.flashdeal

import androidx.navigation.NavDirections
import android.os.Bundle
import com.minor.pizzacompany.R

class FlashDealFragmentDirections private constructor() {
  companion object {
    fun actionToFlashDealsDetails(shopProductId: Int, index: Int): NavDirections =
        ActionToFlashDealsDetails(shopProductId, index)
  }

  private class ActionToFlashDealsDetails(
    private val shopProductId: Int,
    private val index: Int
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_flashDealFragment_to_flashDealsDetailsFragment

    /**
     * These keys must match the ones FlashDealsDetailsFragmentArgs.fromBundle requires, since that
     * method throws when either key is absent.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("shopProductId", this.shopProductId)
      result.putInt("index", this.index)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToFlashDealsDetails) return false
      if (shopProductId != other.shopProductId) return false
      if (index != other.index) return false
      return true
    }

    override fun hashCode(): Int {
      var result = shopProductId.hashCode()
      result = 31 * result + index.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionFlashDealFragmentToFlashDealsDetailsFragment(shopProductId=${shopProductId}, index=${index})"
  }
}
