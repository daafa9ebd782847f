/*
 * The contract a Hilt component must implement to inject an FgfReceiptActivity.
 */
package com.lanlenia.android.campaign.friendgetfriends.receipt;

public interface FgfReceiptActivityInjector {
    void injectFgfReceiptActivity(FgfReceiptActivity activity);
}
