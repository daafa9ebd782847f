/*
 * Builds the navigation request that opens the special-for-you details screen, packing a shop
 * product id and a list index into a Bundle under the keys "shopProductId" and "index". Callers
 * can get it only through actionToDetails, because neither the outer class nor its action type can
 * be constructed from outside.
 */
package com.lanlenia.android.coupons.specialforyou

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

public class SpecialForYouFragmentDirections private constructor() {
  private data class ActionSpecialForYouFragmentToSpecialForYouDetailsFragment(
    public val shopProductId: Int,
    public val index: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_specialForYouFragment_to_specialForYouDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("shopProductId", this.shopProductId)
        result.putInt("index", this.index)
        return result
      }
  }

  public companion object {
    public fun actionToDetails(shopProductId: Int, index: Int): NavDirections =
        ActionSpecialForYouFragmentToSpecialForYouDetailsFragment(shopProductId, index)
  }
}
