/*
 * Supplies the renewal view model's class name as a key; checkNotNullFromProvides rejects a null
 * name.
 */
package com.lanlenia.android.membercard.payment.renew;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MemberCardRenewViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MemberCardRenewViewModelName.getViewModelName());
    }
}
