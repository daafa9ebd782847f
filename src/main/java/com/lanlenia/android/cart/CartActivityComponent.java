/*
 * Injection entry point that Hilt_CartActivity casts its component to, filling a CartActivity.
 */
package com.lanlenia.android.cart;

public interface CartActivityComponent {
  void injectCartActivity(CartActivity cart_activity);
}
