/*
 * Injection hook that Hilt_AddressMapActivity casts its component to, then calls.
 */
package com.lanlenia.android.delivery.map;

public interface AddressMapActivityInjector {
  void injectAddressMapActivity(AddressMapActivity activity);
}
