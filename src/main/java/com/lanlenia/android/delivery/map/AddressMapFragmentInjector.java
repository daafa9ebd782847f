/*
 * Injection hook that Hilt_AddressMapFragment casts its component to, then calls.
 */
package com.lanlenia.android.delivery.map;

public interface AddressMapFragmentInjector {
  void injectAddressMapFragment(AddressMapFragment fragment);
}
