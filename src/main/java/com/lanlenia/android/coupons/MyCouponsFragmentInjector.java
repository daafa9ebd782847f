package com.lanlenia.android.coupons;

/**
 * Contract the fragment's component meets so that injectIfNeeded can pass it the fragment to fill
 * in.
 */
public interface MyCouponsFragmentInjector {
  void injectMyCouponsFragment(MyCouponsFragment myCouponsFragment);
}
