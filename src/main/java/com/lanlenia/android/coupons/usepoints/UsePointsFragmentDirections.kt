/*
 * Builds the navigation action from the use-points list to its details screen. The chosen product
 * id and list index go into a Bundle whose keys match the ones
 * UsePointsDetailsFragmentArgs.fromBundle reads.
 */
package com.lanlenia.android.coupons.usepoints

import androidx.navigation.NavDirections
import android.os.Bundle
import com.minor.pizzacompany.R

/**
 * The constructor is private, so callers only use the companion factory.
 */
class UsePointsFragmentDirections private constructor() {
  private data class ActionUsePointsFragmentToUsePointsDetailsFragment(
    private val shopProductId: Int,
    private val index: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_usePointsFragment_to_usePointsDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("shopProductId", this.shopProductId)
        result.putInt("index", this.index)
        return result
      }
  }

  companion object {
    fun actionUsePointsFragmentToUsePointsDetailsFragment(shopProductId: Int, index: Int):
        NavDirections =
        ActionUsePointsFragmentToUsePointsDetailsFragment(shopProductId, index)
  }
}
