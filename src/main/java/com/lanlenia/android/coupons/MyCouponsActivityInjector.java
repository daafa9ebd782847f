package com.lanlenia.android.coupons;

/**
 * Contract the activity's component meets so that injectIfNeeded can pass it the activity to fill
 * in.
 */
public interface MyCouponsActivityInjector {
  void injectMyCouponsActivity(MyCouponsActivity myCouponsActivity);
}
