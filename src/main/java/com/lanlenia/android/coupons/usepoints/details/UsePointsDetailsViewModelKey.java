package com.lanlenia.android.coupons.usepoints.details;

import zs.a_2;

/**
 * Supplies the view model's class name as its key.
 */
public final class UsePointsDetailsViewModelKey implements a_2 {
    public static String getViewModelKey() {
        // The key is ss.d_2.d's result for this name, not the raw name.
        return ss.d_2.d(UsePointsDetailsViewModelNames.getViewModelClassName());
    }
}
