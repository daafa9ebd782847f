package com.lanlenia.android.checkout.taxinvoice;

/** Injects the dependencies of an AddTaxInvoiceDetailFragment. */
public interface AddTaxInvoiceDetailFragmentInjector {

  /**
   * inject() casts the component from u() to this type.
   */
  void injectFragment(AddTaxInvoiceDetailFragment fragment);
}
