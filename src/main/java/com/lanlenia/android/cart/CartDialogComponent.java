/*
 * Injection entry point that HiltCartDialogFragment casts its component to, filling a
 * CartDialogFragment.
 */
package com.lanlenia.android.cart;

public interface CartDialogComponent {
  void injectCartSheet(CartDialogFragment cart_sheet);
}
