/*
 * Declares the injection method the fragment base class calls once on attach.
 */
package com.lanlenia.android.coupons.readytouse;

public interface ReadyToUseFragmentComponent {

  void inject(ReadyToUseFragment readyToUseFragment);

}
