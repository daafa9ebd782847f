/*
 * Declares the callback that fills a FlashDealsDetailsFragment's dependencies.
 */
package com.lanlenia.android.coupons.flashdeal.details;

public interface FlashDealsDetailsInjector {
  void injectFragment(FlashDealsDetailsFragment flashDealsDetailsFragment);
}
