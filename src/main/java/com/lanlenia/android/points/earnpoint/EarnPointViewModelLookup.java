package com.lanlenia.android.points.earnpoint;

import ss.d_2;

import zs.a_2;

public final class EarnPointViewModelLookup implements a_2 {
    /**
     * Returns d_2.d applied to the name from EarnPointViewModelName.
     */
    public static String getViewModelName() {
        return d_2.d(EarnPointViewModelName.getViewModelName());
    }
}
