package com.lanlenia.android.addmembercard;

import ss.d_2;

import zs.a_2;

public final class AddMemberCardViewModelKey implements a_2 {
    public static String getViewModelKey()
    {
        // This key is ss.d_2.d applied to the name string from AddMemberCardViewModelName.
        return d_2.d(AddMemberCardViewModelName.getViewModelName());
    }
}
