/*
 * Contract for injecting dependencies into a MemberCardListFragment from injectFragment.
 */
package com.lanlenia.android.membercard.cards;

public interface MemberCardListFragmentComponent {

    void injectMemberCardListFragment(MemberCardListFragment memberCardListFragment);

}
