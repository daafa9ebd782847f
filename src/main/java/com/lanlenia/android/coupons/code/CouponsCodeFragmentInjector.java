/*
 * Contract the coupon code fragment's component meets so that injectIfNeeded can pass it the
 * fragment.
 */
package com.lanlenia.android.coupons.code;

public interface CouponsCodeFragmentInjector {
  void injectCouponsCodeFragment(CouponsCodeFragment couponsCodeFragment);
}
