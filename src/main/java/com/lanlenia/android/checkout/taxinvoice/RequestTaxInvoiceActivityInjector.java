package com.lanlenia.android.checkout.taxinvoice;

/** Injects the dependencies of a RequestTaxInvoiceActivity. */
public interface RequestTaxInvoiceActivityInjector {

  /**
   * inject() casts the component from u() to this type.
   */
  void injectActivity(RequestTaxInvoiceActivity activity);
}
