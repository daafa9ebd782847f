package com.lanlenia.android.membercard.payment;

import ss.d_2;

import zs.a_2;

public final class MemberCardSelectPaymentViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    // Derived from the name string, so the key changes if that string changes.
    return d_2.d(MemberCardSelectPaymentViewModelName.getViewModelName());
  }
}
