/*
 * Builds the navigation action from the partner coupon list to its detail destination. The outer
 * class cannot be constructed, so create is the only entry point.
 */
package com.lanlenia.android.coupons.partner

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

class PartnerCouponsFragmentDirections private constructor() {
  // Navigates to the partner detail screen, passing the index of the selected item.
  private data class ActionPartnerCouponsFragmentToPartnerDetailFragment(
    private val itemIndex: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_partnerCouponsFragment_to_partnerDetailFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so callers can change it without affecting the
        // action.
        val result = Bundle()
        result.putInt("itemIndex", this.itemIndex)
        return result
      }
  }

  companion object {
    fun create(itemIndex: Int): NavDirections = ActionPartnerCouponsFragmentToPartnerDetailFragment(itemIndex)
  }
}
