package com.lanlenia.android.points.information;

import ss.d_2;

import zs.a_2;

public final class PointInformationViewModelLookup implements a_2 {
    /**
     * Returns d_2.d applied to the name from PointInformationViewModelName.
     */
    public static String getViewModelName() {
        return d_2.d(PointInformationViewModelName.getViewModelName());
    }
}
