package com.lanlenia.android.campaign.friendgetfriends.voucher;

import classkeys.ClassNameHelper;

import keyproviders.ViewModelKeyProvider;

public final class FgfVoucherViewModelKey implements ViewModelKeyProvider {
    /**
     * The key comes from the class-name string, so both change together.
     */
    public static String getKey() {
        return ClassNameHelper.formatKey(FgfVoucherViewModelName.getClassName());
    }
}
