/*
 * Holds the two integer arguments of the special-for-you details screen and rebuilds them from a
 * Bundle, reading the same "shopProductId" and "index" keys that the forward navigation request
 * writes.
 */
package com.lanlenia.android.coupons.specialforyou.details

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SpecialForYouDetailsFragmentArgs(
  public val shopProductId: Int,
  public val index: Int
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SpecialForYouDetailsFragmentArgs {
      bundle.setClassLoader(SpecialForYouDetailsFragmentArgs::class.java.classLoader)
      val __shopProductId : Int
      // Checking containsKey first matters because getInt returns 0 for an absent key, so a
      // missing id would otherwise pass silently; each absent key throws IllegalArgumentException
      // instead.
      if (bundle.containsKey("shopProductId")) {
        __shopProductId = bundle.getInt("shopProductId")
      } else {
        throw IllegalArgumentException("Required argument \"shopProductId\" is missing and does not have an android:defaultValue")
      }
      val __index : Int
      if (bundle.containsKey("index")) {
        __index = bundle.getInt("index")
      } else {
        throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
      }
      return SpecialForYouDetailsFragmentArgs(__shopProductId, __index)
    }
  }
}
