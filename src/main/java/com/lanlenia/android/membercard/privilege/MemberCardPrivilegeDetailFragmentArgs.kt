/*
 * Reads the privilege detail screen's navigation arguments out of a Bundle and throws
 * IllegalArgumentException as soon as a declared key is absent.
 */
package com.lanlenia.android.membercard.privilege

import android.os.Bundle
import androidx.navigation.NavArgs

public data class MemberCardPrivilegeDetailFragmentArgs(
  public val position: Int,
  public val expireDate: String,
  public val cardNumber: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MemberCardPrivilegeDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = MemberCardPrivilegeDetailFragmentArgs::class.java.classLoader
      val __position : Int
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      val __expireDate : String?
      if (bundle.containsKey("expireDate")) {
        __expireDate = bundle.getString("expireDate")
        // The key can be present yet hold null, and that is rejected because expireDate is
        // non-null.
        if (__expireDate == null) {
          throw IllegalArgumentException("Argument \"expireDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expireDate\" is missing and does not have an android:defaultValue")
      }
      // cardNumber may be null, but its key is still required: a bundle with cardNumber mapped to
      // null yields null, while a bundle without the key throws.
      val __cardNumber : String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      return MemberCardPrivilegeDetailFragmentArgs(__position, __expireDate, __cardNumber)
    }
  }
}
