/*
 * Builds the navigation action to the ready-to-use details screen, passing the shop cart id in a
 * Bundle under shopCartId.
 */
package com.lanlenia.android.coupons.readytouse

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

class ReadyToUseFragmentDirections private constructor() {
  private data class ActionReadyToUseFragmentToReadyToUseDetailsFragment(
    private val shopCartId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_readyToUseFragment_to_readyToUseDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("shopCartId", this.shopCartId)
        return result
      }
  }

  companion object {
    /**
     * Returns NavDirections, so callers never see the private data class.
     */
    fun actionToReadyToUseDetails(shopCartId: Int): NavDirections =
        ActionReadyToUseFragmentToReadyToUseDetailsFragment(shopCartId)
  }
}
