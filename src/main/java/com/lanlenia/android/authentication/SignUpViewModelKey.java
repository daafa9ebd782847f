package com.lanlenia.android.authentication;

public final class SignUpViewModelKey implements zs.a_2
{
    public static String getViewModelKey()
    {
        // This key is ss.d_2.d applied to the name string from SignUpViewModelName.
        return ss.d_2.d(SignUpViewModelName.getViewModelName());
    }
}
