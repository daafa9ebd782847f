package com.lanlenia.android.checkout.taxinvoice;

import zs.a_2;

/** Contains the key for TaxInvoiceViewModel. */
public final class TaxInvoiceViewModelKeyModule implements a_2 {

  /**
   * Derived from the name string, so it changes whenever that string changes.
   */
  public static String viewModelKey() {
    return ss.d_2.d(TaxInvoiceViewModelNames.viewModelName());
  }
}
