/*
 * Declares the callback that fills a PartnerCouponsFragment's dependencies.
 */
package com.lanlenia.android.coupons.partner;

public interface PartnerCouponsInjector {
  void injectFragment(PartnerCouponsFragment partnerCouponsFragment);
}
