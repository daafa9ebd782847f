/*
 * Returns FgfVoucherViewModelName's class name as a key, passed through checkNotNullFromProvides,
 * which rejects a null value.
 */
package com.lanlenia.android.campaign.friendgetfriends.voucher;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FgfVoucherViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(FgfVoucherViewModelName.getClassName());
    }
}
