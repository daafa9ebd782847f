package com.lanlenia.android.addmembercard;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AddMemberCardViewModelKey {
    public static String getViewModelKey()
    {
        // This key is dagger.internal.Preconditions.checkNotNullFromProvides applied to the name string from AddMemberCardViewModelName.
        return Preconditions.checkNotNullFromProvides(AddMemberCardViewModelName.getViewModelName());
    }
}
