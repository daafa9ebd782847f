package com.lanlenia.android.membercard.scanbarcode;

/**
 * Injects the members of a {@code MemberCardScanBarcodeFragment}.
 */
public interface MemberCardScanBarcodeInjector {
  /**
   * Reached from injectOnce(), at most once per fragment instance.
   */
  void injectFragment(MemberCardScanBarcodeFragment fragment);
}
