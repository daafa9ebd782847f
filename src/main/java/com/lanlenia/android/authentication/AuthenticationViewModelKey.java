package com.lanlenia.android.authentication;

public final class AuthenticationViewModelKey
{
    public static String getViewModelKey()
    {
        // This key is dagger.internal.Preconditions.checkNotNullFromProvides applied to the name string from AuthenticationViewModelName.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AuthenticationViewModelName.getViewModelName());
    }
}
