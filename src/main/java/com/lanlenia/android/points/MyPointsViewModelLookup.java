package com.lanlenia.android.points;

import ss.d_2;

import zs.a_2;

public final class MyPointsViewModelLookup implements a_2 {
    /**
     * Returns d_2.d applied to the name from MyPointsViewModelName.
     */
    public static String getViewModelName() {
        return d_2.d(MyPointsViewModelName.getViewModelName());
    }
}
