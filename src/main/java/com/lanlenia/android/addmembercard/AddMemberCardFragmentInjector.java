/*
 * Contract that Hilt_AddMemberCardFragment.inject calls on its component to inject an
 * AddMemberCardFragment.
 */
package com.lanlenia.android.addmembercard;

public interface AddMemberCardFragmentInjector
{
    void injectAddMemberCardFragment(AddMemberCardFragment fragment);
}
