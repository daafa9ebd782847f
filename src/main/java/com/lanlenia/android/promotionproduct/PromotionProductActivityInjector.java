/*
 * Contract the activity component implements to inject PromotionProductActivity members.
 */
package com.lanlenia.android.promotionproduct;

public interface PromotionProductActivityInjector {
  void injectPromotionProductActivity(PromotionProductActivity arg);
}
