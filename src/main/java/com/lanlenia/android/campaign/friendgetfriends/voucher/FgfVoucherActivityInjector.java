/*
 * The contract a Hilt component must implement to inject an FgfVoucherActivity.
 */
package com.lanlenia.android.campaign.friendgetfriends.voucher;

public interface FgfVoucherActivityInjector {
    void injectFgfVoucherActivity(FgfVoucherActivity activity);
}
