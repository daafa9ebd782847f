package com.lanlenia.android.payment;

// Implemented by the generated component to inject a PaymentActivity.
public interface PaymentActivityInjector {
  /**
   * Called once per activity, from Hilt_PaymentActivity.injectIfNeeded.
   */
  void inject(PaymentActivity activity);
}
