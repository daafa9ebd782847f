/*
 * Contract that Hilt_PersonalDetailsActivity.inject calls on its component to inject a
 * PersonalDetailsActivity.
 */
package com.lanlenia.android.authentication;

public interface PersonalDetailsActivityInjector
{
    void injectPersonalDetailsActivity(PersonalDetailsActivity activity);
}
