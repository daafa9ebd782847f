/*
 * Returns the fully qualified class name of the partner coupons view model.
 */
package com.lanlenia.android.coupons.partner;

public final class PartnerCouponsViewModelName {
  public static String viewModelClassName() {
  return "com.lanlenia.android.coupons.partner.PartnerCouponsViewModel";
  }
}
