/*
 * Returns PointInformationViewModelName's string after Dagger's provides check, which throws
 * rather than letting a null name through.
 */
package com.lanlenia.android.points.information;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class PointInformationViewModelLookup {
    /**
     * Returns Preconditions.checkNotNullFromProvides applied to the name from PointInformationViewModelName.
     */
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(PointInformationViewModelName.getViewModelName());
    }
}
