/*
 * The contract a Hilt component must implement to inject an FgfViewInviteActivity.
 */
package com.lanlenia.android.campaign.friendgetfriends.viewinvite;

public interface FgfViewInviteActivityInjector {
    void injectFgfViewInviteActivity(FgfViewInviteActivity activity);
}
