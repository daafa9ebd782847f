/*
 * Declares the callback that fills a PartnerDetailsCouponFragment's dependencies.
 */
package com.lanlenia.android.coupons.partner.details;

public interface PartnerDetailsCouponInjector {
  void injectFragment(PartnerDetailsCouponFragment partnerDetailsCouponFragment);
}
