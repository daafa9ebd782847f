/*
 * Holds the renewal view model's fully qualified class name as a constant string.
 */
package com.lanlenia.android.membercard.payment.renew;

public final class MemberCardRenewViewModelName {
    public static String getViewModelName() {
        return "com.lanlenia.android.membercard.payment.renew.MemberCardRenewViewModel";
    }
}
