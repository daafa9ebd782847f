/*
 * Typed holder for the failed-result screen's arguments, rebuilt from a navigation Bundle by
 * fromBundle. flow must be present and non-null, and errorMessage must be present but may be null.
 * deepLinkFlow and cardType become empty when their keys are absent, but cardType fails if its key
 * holds null.
 */
package com.lanlenia.android.membercard.result

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FailedResultFragmentArgs(
  public val flow: String,
  public val errorMessage: String?,
  public val deepLinkFlow: String? = "",
  public val cardType: String = ""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FailedResultFragmentArgs {
      // Sets the class loader before any reads, so values are unparcelled with this app's classes.
      bundle.classLoader = FailedResultFragmentArgs::class.java.classLoader
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      val __errorMessage : String?
      if (bundle.containsKey("errorMessage")) {
        __errorMessage = bundle.getString("errorMessage")
      } else {
        // A missing key throws even though null is an allowed value, so callers must put
        // errorMessage explicitly, even as null.
        throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
      }
      val __deepLinkFlow : String?
      if (bundle.containsKey("deepLinkFlow")) {
        __deepLinkFlow = bundle.getString("deepLinkFlow")
      } else {
        // An absent key gives "", while a key holding null keeps null, so deepLinkFlow can end up
        // either way.
        __deepLinkFlow = ""
      }
      val __cardType : String
      if (bundle.containsKey("cardType")) {
        __cardType = bundle.getString("cardType")
            ?: throw IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.")
      } else {
        __cardType = ""
      }
      return FailedResultFragmentArgs(__flow, __errorMessage, __deepLinkFlow, __cardType)
    }
  }
}
