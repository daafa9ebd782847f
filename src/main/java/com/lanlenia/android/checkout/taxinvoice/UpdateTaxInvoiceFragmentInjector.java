package com.lanlenia.android.checkout.taxinvoice;

/** Injects the dependencies of an UpdateTaxInvoiceFragment. */
public interface UpdateTaxInvoiceFragmentInjector {

  /**
   * inject() casts the component from u() to this type.
   */
  void injectFragment(UpdateTaxInvoiceFragment fragment);
}
