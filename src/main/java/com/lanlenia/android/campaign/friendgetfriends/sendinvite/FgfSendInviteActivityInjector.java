/*
 * The contract a Hilt component must implement to inject an FgfSendInviteActivity.
 */
package com.lanlenia.android.campaign.friendgetfriends.sendinvite;

public interface FgfSendInviteActivityInjector {
    void injectFgfSendInviteActivity(FgfSendInviteActivity activity);
}
