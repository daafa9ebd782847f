/*
 * Declares the callback that fills a CouponsHistoryFragment's dependencies.
 */
package com.lanlenia.android.coupons.history;

public interface CouponsHistoryInjector {
  void injectFragment(CouponsHistoryFragment couponsHistoryFragment);
}
