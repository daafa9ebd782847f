/*
 * Supplies the voucher view model's fully qualified class name as a constant string.
 */
package com.lanlenia.android.campaign.friendgetfriends.voucher;

public final class FgfVoucherViewModelName {
    public static String getClassName() {
        return "com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherViewModel";
    }
}
