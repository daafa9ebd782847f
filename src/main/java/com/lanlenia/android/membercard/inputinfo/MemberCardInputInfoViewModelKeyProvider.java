package com.lanlenia.android.membercard.inputinfo;

import ss.d_2;

import zs.a_2;

public final class MemberCardInputInfoViewModelKeyProvider implements a_2 {
    public static String getViewModelKey() {
        // The key comes from the view-model name, so editing that string changes the key.
        return d_2.d(MemberCardInputInfoViewModelName.getViewModelName());
    }
}
