/*
 * Typed holder for the success screen's arguments, rebuilt from a navigation Bundle. fromBundle
 * throws IllegalArgumentException when flow is missing or null. deepLinkFlow becomes "" when its
 * key is absent but stays null when the key holds null.
 */
package com.lanlenia.android.membercard.result

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SuccessResultFragmentArgs(
  public val flow: String,
  public val deepLinkFlow: String? = ""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SuccessResultFragmentArgs {
      // Sets the class loader before reading, so values are unparcelled with this app's classes.
      bundle.classLoader = SuccessResultFragmentArgs::class.java.classLoader
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      val __deepLinkFlow : String?
      if (bundle.containsKey("deepLinkFlow")) {
        __deepLinkFlow = bundle.getString("deepLinkFlow")
      } else {
        __deepLinkFlow = ""
      }
      // At this point __flow is known to be non-null because both failure paths above have thrown.
      return SuccessResultFragmentArgs(__flow, __deepLinkFlow)
    }
  }
}
