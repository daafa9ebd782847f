/*
 * Contract the fragment component implements to inject PromotionProductFragment members.
 */
package com.lanlenia.android.promotionproduct;

public interface PromotionProductFragmentInjector {
  void injectPromotionProductFragment(PromotionProductFragment arg);
}
