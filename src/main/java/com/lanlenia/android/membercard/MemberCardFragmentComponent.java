/*
 * Contract for injecting dependencies into a MemberCardFragment from injectFragment.
 */
package com.lanlenia.android.membercard;

public interface MemberCardFragmentComponent {

    void injectMemberCardFragment(MemberCardFragment memberCardFragment);

}
