/*
 * Supplies the view model key as the TaxInvoiceViewModel class name string, and throws if the name
 * provider returns null.
 */
package com.lanlenia.android.checkout.taxinvoice;

import dagger.internal.Factory;

/** Contains the key for TaxInvoiceViewModel. */
public final class TaxInvoiceViewModelKeyModule {

  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(TaxInvoiceViewModelNames.viewModelName());
  }
}
