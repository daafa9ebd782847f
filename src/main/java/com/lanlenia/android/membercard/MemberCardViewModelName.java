/*
 * Returns MemberCardViewModel's fully qualified class name for the key provider.
 */
package com.lanlenia.android.membercard;

public final class MemberCardViewModelName {
    public static String getName() {
        return "com.lanlenia.android.membercard.MemberCardViewModel";
    }
}
