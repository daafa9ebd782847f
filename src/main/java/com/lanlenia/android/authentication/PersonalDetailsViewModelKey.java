package com.lanlenia.android.authentication;

public final class PersonalDetailsViewModelKey
{
    public static String getViewModelKey()
    {
        // This key is dagger.internal.Preconditions.checkNotNullFromProvides applied to the name string from PersonalDetailsViewModelName.
        return dagger.internal.Preconditions.checkNotNullFromProvides(PersonalDetailsViewModelName.getViewModelName());
    }
}
