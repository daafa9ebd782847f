/*
 * Declares the method through which the fragment base class injects its subclass once.
 */
package com.lanlenia.android.coupons.specialforyou;

public interface SpecialForYouFragmentComponent {

  void inject(SpecialForYouFragment specialForYouFragment);

}
