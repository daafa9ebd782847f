package com.lanlenia.android.points.earnpoint;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class EarnPointViewModelLookup {
    /**
     * Returns Preconditions.checkNotNullFromProvides applied to the name from EarnPointViewModelName.
     */
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(EarnPointViewModelName.getViewModelName());
    }
}
