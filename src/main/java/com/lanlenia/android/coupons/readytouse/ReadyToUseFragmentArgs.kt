/*
 * Holds the optional deeplinkFlow navigation argument and rebuilds it from a Bundle.
 */
package com.lanlenia.android.coupons.readytouse

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReadyToUseFragmentArgs(
  val deeplinkFlow: String? = ""
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReadyToUseFragmentArgs {
      bundle.setClassLoader(ReadyToUseFragmentArgs::class.java.classLoader)
      val __deeplinkFlow : String?
      if (bundle.containsKey("deeplinkFlow")) {
        // A key stored as null stays null; only a missing key falls back to the empty string.
        __deeplinkFlow = bundle.getString("deeplinkFlow")
      } else {
        __deeplinkFlow = ""
      }
      return ReadyToUseFragmentArgs(__deeplinkFlow)
    }
  }
}
