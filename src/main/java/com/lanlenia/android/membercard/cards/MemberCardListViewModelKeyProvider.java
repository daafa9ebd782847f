package com.lanlenia.android.membercard.cards;

import helpers.ClassNameHelper;

import providers.ViewModelKeyProvider;

public final class MemberCardListViewModelKeyProvider implements ViewModelKeyProvider {
    public static String getViewModelKey() {
        // The key derives only from the name string, so it changes only with it.
        return ClassNameHelper.toKey(MemberCardListViewModelName.getName());
    }
}
