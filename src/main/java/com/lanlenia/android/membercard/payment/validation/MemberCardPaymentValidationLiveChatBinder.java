/*
 * Assigns the live chat helper straight into the fragment's field, which must be visible within
 * this package.
 */
package com.lanlenia.android.membercard.payment.validation;

import com.lanlenia.android.common.entity.LiveChatHelper;

public final class MemberCardPaymentValidationLiveChatBinder {
    public static void setLiveChatHelper(MemberCardPaymentValidationFragment fragment, LiveChatHelper liveChatHelper) {
        fragment.liveChatHelper = liveChatHelper;
    }
}
