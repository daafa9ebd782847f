/*
 * Holds the six string arguments of the coupon code screen and rebuilds them from a Bundle.
 * fromBundle checks each key in declaration order and throws IllegalArgumentException at the first
 * one that is absent or mapped to null. A returned instance therefore has all six values non-null,
 * and none of them has a default. The fragment gets this object through navArgs.
 */
package com.lanlenia.android.coupons.code

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * serverTime and qrcodeExpiryDate must be in "yyyy-MM-dd HH:mm:ss" form, because the view model
 * parses them that way to get the countdown length.
 */
data class CouponsCodeFragmentArgs(
  val shopProductTitle: String,
  val shopProductDescription: String,
  val code: String,
  val image: String,
  val serverTime: String,
  val qrcodeExpiryDate: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponsCodeFragmentArgs {
      // Setting the class loader lets any Parcelable values in the bundle unmarshal with this
      // app's classes; only strings are read here.
      bundle.setClassLoader(CouponsCodeFragmentArgs::class.java.classLoader)
      val __shopProductTitle : String?
      if (bundle.containsKey("shopProductTitle")) {
        __shopProductTitle = bundle.getString("shopProductTitle")
        if (__shopProductTitle == null) {
          throw IllegalArgumentException("Argument \"shopProductTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shopProductTitle\" is missing and does not have an android:defaultValue")
      }
      val __shopProductDescription : String?
      if (bundle.containsKey("shopProductDescription")) {
        __shopProductDescription = bundle.getString("shopProductDescription")
        if (__shopProductDescription == null) {
          throw IllegalArgumentException("Argument \"shopProductDescription\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shopProductDescription\" is missing and does not have an android:defaultValue")
      }
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      val __image : String?
      if (bundle.containsKey("image")) {
        __image = bundle.getString("image")
        if (__image == null) {
          throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      val __serverTime : String?
      if (bundle.containsKey("serverTime")) {
        __serverTime = bundle.getString("serverTime")
        if (__serverTime == null) {
          throw IllegalArgumentException("Argument \"serverTime\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serverTime\" is missing and does not have an android:defaultValue")
      }
      val __qrcodeExpiryDate : String?
      if (bundle.containsKey("qrcodeExpiryDate")) {
        __qrcodeExpiryDate = bundle.getString("qrcodeExpiryDate")
        if (__qrcodeExpiryDate == null) {
          throw IllegalArgumentException("Argument \"qrcodeExpiryDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"qrcodeExpiryDate\" is missing and does not have an android:defaultValue")
      }
      // Values are passed in the same order as the constructor parameters.
      return CouponsCodeFragmentArgs(__shopProductTitle, __shopProductDescription,
          __code, __image, __serverTime, __qrcodeExpiryDate)
    }
  }
}
