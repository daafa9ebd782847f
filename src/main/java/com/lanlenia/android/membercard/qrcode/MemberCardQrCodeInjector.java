package com.lanlenia.android.membercard.qrcode;

/**
 * Injects the members of a {@code MemberCardQrCodeFragment}.
 */
public interface MemberCardQrCodeInjector {
  /**
   * Invoked from injectOnce(), which guards it to one call per instance.
   */
  void injectFragment(MemberCardQrCodeFragment fragment);
}
