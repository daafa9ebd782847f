/*
 * Builds NavDirections for the six actions that leave the my-coupons screen. Each is a private
 * data class that pairs a fixed action ID with the arguments it carries. The companion factories
 * are the only way to create them, so the concrete types stay hidden behind the NavDirections
 * interface. A new Bundle is built on every read of arguments, so callers can change it without
 * affecting the direction object. Data-class equality compares the carried values.
 */
package com.lanlenia.android.coupons

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

class MyCouponsFragmentDirections {
  companion object {
    fun actionToUsePointsDetailsFragment(shopProductId: Int, index: Int): NavDirections =
        ActionMyCouponsFragmentToUsePointsDetailsFragment(shopProductId, index)

    fun actionToFlashDealsDetailsFragment(shopProductId: Int, index: Int): NavDirections =
        ActionMyCouponsFragmentToFlashDealsDetailsFragment(shopProductId, index)

    fun actionToReadyToUseFragment(deeplinkFlow: String?): NavDirections =
        ActionMyCouponsFragmentToReadyToUseFragment(deeplinkFlow)

    fun actionToReadyToUseDetailsFragment(shopCartId: Int): NavDirections =
        ActionMyCouponsFragmentToReadyToUseDetailsFragment(shopCartId)

    fun actionToSpecialForYouDetailsFragment(shopProductId: Int, index: Int): NavDirections =
        ActionMyCouponsFragmentToSpecialForYouDetailsFragment(shopProductId, index)

    fun actionToPartnerDetailFragment(itemIndex: Int): NavDirections =
        ActionMyCouponsFragmentToPartnerDetailFragment(itemIndex)
  }

  /**
   * Carries two ints. The same shopProductId and index key pair is used by the flash-deals and
   * special-for-you actions below.
   */
  private data class ActionMyCouponsFragmentToUsePointsDetailsFragment(
    private val shopProductId: Int,
    private val index: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_myCouponsFragment_to_usePointsDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("shopProductId", this.shopProductId)
        result.putInt("index", this.index)
        return result
      }
  }

  private data class ActionMyCouponsFragmentToFlashDealsDetailsFragment(
    private val shopProductId: Int,
    private val index: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_myCouponsFragment_to_flashDealsDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("shopProductId", this.shopProductId)
        result.putInt("index", this.index)
        return result
      }
  }

  /**
   * The empty-string default applies only when no argument is given. The factory always passes
   * deeplinkFlow, so a null from the caller is stored in the Bundle as a null string.
   */
  private data class ActionMyCouponsFragmentToReadyToUseFragment(
    private val deeplinkFlow: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_myCouponsFragment_to_readyToUseFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deeplinkFlow", this.deeplinkFlow)
        return result
      }
  }

  /**
   * Unlike the product actions, this one carries only a cart ID, stored as an int under
   * shopCartId.
   */
  private data class ActionMyCouponsFragmentToReadyToUseDetailsFragment(
    private val shopCartId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_myCouponsFragment_to_readyToUseDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("shopCartId", this.shopCartId)
        return result
      }
  }

  private data class ActionMyCouponsFragmentToSpecialForYouDetailsFragment(
    private val shopProductId: Int,
    private val index: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_myCouponsFragment_to_specialForYouDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("shopProductId", this.shopProductId)
        result.putInt("index", this.index)
        return result
      }
  }

  /**
   * Carries a single item index under itemIndex, with no product ID.
   */
  private data class ActionMyCouponsFragmentToPartnerDetailFragment(
    private val itemIndex: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_myCouponsFragment_to_partnerDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("itemIndex", this.itemIndex)
        return result
      }
  }
}
