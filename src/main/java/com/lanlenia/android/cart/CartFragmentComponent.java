/*
 * Injection entry point that HiltCartFragment casts its component to, filling a CartFragment.
 */
package com.lanlenia.android.cart;

public interface CartFragmentComponent {
  void injectCartFragment(CartFragment cart_fragment);
}
