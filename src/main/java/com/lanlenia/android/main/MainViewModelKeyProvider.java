package com.lanlenia.android.main;

import helpers.ClassNameHelper;

import providers.ViewModelKeyProvider;

public final class MainViewModelKeyProvider implements ViewModelKeyProvider {
    /**
     * The key comes only from the name string, so it changes only with that string.
     */
    public static String getViewModelKey() {
        return ClassNameHelper.toKey(MainViewModelName.getName());
    }
}
