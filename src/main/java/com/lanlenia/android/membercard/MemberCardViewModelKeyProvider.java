package com.lanlenia.android.membercard;

import helpers.ClassNameHelper;

import providers.ViewModelKeyProvider;

public final class MemberCardViewModelKeyProvider implements ViewModelKeyProvider {
    /**
     * The key derives only from the name string, so it changes only with it.
     */
    public static String getViewModelKey() {
        return ClassNameHelper.toKey(MemberCardViewModelName.getName());
    }
}
