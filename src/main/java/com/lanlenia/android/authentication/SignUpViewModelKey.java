package com.lanlenia.android.authentication;

public final class SignUpViewModelKey
{
    public static String getViewModelKey()
    {
        // This key is dagger.internal.Preconditions.checkNotNullFromProvides applied to the name string from SignUpViewModelName.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SignUpViewModelName.getViewModelName());
    }
}
