/*
 * Supplies MemberCardViewModel's class name as its view-model key, throwing if the name is null.
 */
package com.lanlenia.android.membercard;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MemberCardViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MemberCardViewModelName.getName());
    }
}
