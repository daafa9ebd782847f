/*
 * The contract a Hilt component must implement to inject an FgfSendInviteFragment.
 */
package com.lanlenia.android.campaign.friendgetfriends.sendinvite;

public interface FgfSendInviteFragmentInjector {
    void injectFgfSendInviteFragment(FgfSendInviteFragment fragment);
}
