/*
 * The contract a Hilt component must implement to inject an FgfVoucherFragment.
 */
package com.lanlenia.android.campaign.friendgetfriends.voucher;

public interface FgfVoucherFragmentInjector {
    void injectFgfVoucherFragment(FgfVoucherFragment fragment);
}
