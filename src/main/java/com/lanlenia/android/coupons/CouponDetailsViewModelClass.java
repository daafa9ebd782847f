/*
 * Supplies the fully qualified class name of the coupon details view model as a fixed string.
 */
package com.lanlenia.android.coupons;

public final class CouponDetailsViewModelClass {
  public static String getClassName() {
    return "com.lanlenia.android.coupons.CouponDetailsViewModel";
  }
}
