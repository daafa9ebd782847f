/*
 * Returns MemberCardListViewModel's class name as its view-model key, rejecting a null result from
 * getName.
 */
package com.lanlenia.android.membercard.cards;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MemberCardListViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MemberCardListViewModelName.getName());
    }
}
