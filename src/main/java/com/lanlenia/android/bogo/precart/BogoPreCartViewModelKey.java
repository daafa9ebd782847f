package com.lanlenia.android.bogo.precart;

import classkeys.ClassNameHelper;

import keyproviders.ViewModelKeyProvider;

public final class BogoPreCartViewModelKey implements ViewModelKeyProvider {
    /**
     * The key comes from the class-name string, so both change together.
     */
    public static String getKey() {
        return ClassNameHelper.formatKey(BogoPreCartViewModelName.getClassName());
    }
}
