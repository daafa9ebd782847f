/*
 * Contract the activity component implements to inject PromotionSetActivity members.
 */
package com.lanlenia.android.promotionset;

public interface PromotionSetActivityInjector {
  void injectPromotionSetActivity(PromotionSetActivity arg);
}
