package com.lanlenia.android.membercard.payment.renew;

import ss.d_2;

import zs.a_2;

public final class MemberCardRenewViewModelKeyProvider implements a_2 {
    public static String getViewModelKey() {
        // The key follows the name string, so both change together.
        return d_2.d(MemberCardRenewViewModelName.getViewModelName());
    }
}
