package com.lanlenia.android.addcreditcard;

public interface AddCreditCardFragmentInjector {
  /**
   * Hilt_AddCreditCardFragment calls this at most once per instance.
   */
  void injectAddCreditCardFragment(AddCreditCardFragment fragment);
}
