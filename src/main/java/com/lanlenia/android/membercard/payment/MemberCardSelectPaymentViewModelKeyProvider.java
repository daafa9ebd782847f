/*
 * Supplies the payment selection view model's class name as a key; a null name makes
 * checkNotNullFromProvides throw.
 */
package com.lanlenia.android.membercard.payment;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MemberCardSelectPaymentViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(MemberCardSelectPaymentViewModelName.getViewModelName());
  }
}
