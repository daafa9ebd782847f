/*
 * Declares the inject call used once by the details fragment base class.
 */
package com.lanlenia.android.coupons.readytouse.details;

public interface ReadyToUseDetailsFragmentComponent {

  void inject(ReadyToUseDetailsFragment readyToUseDetailsFragment);

}
