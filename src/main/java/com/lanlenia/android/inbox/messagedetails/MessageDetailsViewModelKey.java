package com.lanlenia.android.inbox.messagedetails;

import util.ClassNameHelper;

import keys.ViewModelKeyProvider;

public final class MessageDetailsViewModelKey implements ViewModelKeyProvider {
    /**
     * Depends only on the name literal, so it returns the same key on every call.
     */
    public static String provideKey() {
        return ClassNameHelper.toKey(MessageDetailsViewModelName.getViewModelName());
    }
}
