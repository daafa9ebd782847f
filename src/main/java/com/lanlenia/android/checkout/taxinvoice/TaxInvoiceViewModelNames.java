package com.lanlenia.android.checkout.taxinvoice;

/** Holds the fully qualified class name of TaxInvoiceViewModel. */
public final class TaxInvoiceViewModelNames {

/**
 * A literal string, so renaming the view model class does not update it.
 */
public static String viewModelName() {
    return "com.lanlenia.android.checkout.taxinvoice.TaxInvoiceViewModel";
  }

}
