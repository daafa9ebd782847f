/*
 * Supplies the payment validation view model's class name as a key; checkNotNullFromProvides
 * throws on a null name.
 */
package com.lanlenia.android.membercard.payment.validation;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MemberCardPaymentValidationViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(MemberCardPaymentValidationViewModelName.getViewModelName());
  }
}
