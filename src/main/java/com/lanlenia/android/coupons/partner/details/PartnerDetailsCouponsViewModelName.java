/*
 * Returns the fully qualified class name of the partner coupon details view model.
 */
package com.lanlenia.android.coupons.partner.details;

public final class PartnerDetailsCouponsViewModelName {
  public static String viewModelClassName() {
  return "com.lanlenia.android.coupons.partner.details.PartnerDetailsCouponsViewModel";
  }
}
