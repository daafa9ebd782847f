/*
 * Returns the fully qualified class name of the coupon history view model.
 */
package com.lanlenia.android.coupons.history;

public final class CouponsHistoryViewModelName {
  public static String viewModelClassName() {
  return "com.lanlenia.android.coupons.history.CouponsHistoryViewModel";
  }
}
