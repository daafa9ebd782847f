package com.lanlenia.android.points;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MyPointsViewModelLookup {
    /**
     * Returns Preconditions.checkNotNullFromProvides applied to the name from MyPointsViewModelName.
     */
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(MyPointsViewModelName.getViewModelName());
    }
}
