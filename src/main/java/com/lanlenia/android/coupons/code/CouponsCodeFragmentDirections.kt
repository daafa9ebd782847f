/*
 * Provides the single navigation action from the coupon code screen to coupons history; the
 * private constructor leaves only the companion function.
 */
package com.lanlenia.android.coupons.code

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

class CouponsCodeFragmentDirections private constructor() {
  companion object {
    fun action(): NavDirections = ActionOnlyNavDirections(R.id.action_couponsCodeFragment_to_couponsHistoryFragment)
  }
}
