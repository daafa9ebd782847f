package com.lanlenia.android.membercard.scanbarcode;

import com.lanlenia.android.common.entity.LiveChatHelper;

/**
 * Sets the injected live chat helper on a {@code MemberCardScanBarcodeFragment}.
 */
public final class MemberCardScanBarcodeFieldInjector {
  /**
   * Assigns the field directly, so liveChatHelper must stay visible within this package.
   */
  public static void injectLiveChatHelper(
      MemberCardScanBarcodeFragment fragment, LiveChatHelper liveChatHelper) {
    fragment.liveChatHelper = liveChatHelper;
  }
}
