/*
 * Supplies a non-null string key copied from MessageDetailsViewModelName.
 */
package com.lanlenia.android.inbox.messagedetails;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MessageDetailsViewModelKey {
    public static String provideKey() {
        // The name is a string literal, so the not-null check always passes.
        return Preconditions.checkNotNullFromProvides(MessageDetailsViewModelName.getViewModelName());
    }
}
