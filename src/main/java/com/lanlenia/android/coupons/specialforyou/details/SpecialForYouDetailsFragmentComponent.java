/*
 * Declares the inject method the details fragment base class calls once on attach.
 */
package com.lanlenia.android.coupons.specialforyou.details;

public interface SpecialForYouDetailsFragmentComponent {

  void inject(SpecialForYouDetailsFragment specialForYouDetailsFragment);

}
