/*
 * Contract that Hilt_PersonalDetailsFragment.inject calls on its component to inject a
 * PersonalDetailsFragment.
 */
package com.lanlenia.android.authentication;

public interface PersonalDetailsFragmentInjector
{
    void injectPersonalDetailsFragment(PersonalDetailsFragment fragment);
}
