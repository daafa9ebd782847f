package com.lanlenia.android.authentication;

public final class PersonalDetailsViewModelKey implements zs.a_2
{
    public static String getViewModelKey()
    {
        // This key is ss.d_2.d applied to the name string from PersonalDetailsViewModelName.
        return ss.d_2.d(PersonalDetailsViewModelName.getViewModelName());
    }
}
