/*
 * Returns MemberCardListViewModel's fully qualified class name for the key provider.
 */
package com.lanlenia.android.membercard.cards;

public final class MemberCardListViewModelName {
    public static String getName() {
        return "com.lanlenia.android.membercard.cards.MemberCardListViewModel";
    }
}
