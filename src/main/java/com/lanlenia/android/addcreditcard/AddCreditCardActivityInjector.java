package com.lanlenia.android.addcreditcard;

public interface AddCreditCardActivityInjector {
  /**
   * Hilt_AddCreditCardActivity calls this at most once per instance.
   */
  void injectAddCreditCardActivity(AddCreditCardActivity activity);
}
