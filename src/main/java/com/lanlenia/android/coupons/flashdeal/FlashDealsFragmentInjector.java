/*
 * Contract the flash deals fragment's component meets so that injectIfNeeded can pass it the
 * fragment.
 */
package com.lanlenia.android.coupons.flashdeal;

public interface FlashDealsFragmentInjector {
  void injectFlashDealsFragment(FlashDealsFragment flashDealsFragment);
}
