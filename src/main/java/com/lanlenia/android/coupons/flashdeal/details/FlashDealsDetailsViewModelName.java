/*
 * Returns the fully qualified class name of the flash-deal details view model.
 */
package com.lanlenia.android.coupons.flashdeal.details;

public final class FlashDealsDetailsViewModelName {
  public static String viewModelClassName() {
  return "com.lanlenia.android.coupons.flashdeal.details.FlashDealsDetailsViewModel";
  }
}
