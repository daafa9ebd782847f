/*
 * Contract that AddMemberCardHiltBaseFragment.inject calls, passing itself as a
 * MemberCardTermsFragment.
 */
package com.lanlenia.android.addmembercard;

public interface HiltAddMemberCardFragmentInjector
{
    void injectHiltAddMemberCardFragment(MemberCardTermsFragment fragment);
}
