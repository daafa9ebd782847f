/*
 * Supplies the input info view model's class name as a key; checkNotNullFromProvides throws if it
 * is null.
 */
package com.lanlenia.android.membercard.inputinfo;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MemberCardInputInfoViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MemberCardInputInfoViewModelName.getViewModelName());
    }
}
