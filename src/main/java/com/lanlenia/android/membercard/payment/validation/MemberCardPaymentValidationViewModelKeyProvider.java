package com.lanlenia.android.membercard.payment.validation;

import ss.d_2;

import zs.a_2;

public final class MemberCardPaymentValidationViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    // Built from the name string, so renaming it changes the key.
    return d_2.d(MemberCardPaymentValidationViewModelName.getViewModelName());
  }
}
