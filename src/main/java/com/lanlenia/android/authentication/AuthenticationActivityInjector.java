/*
 * Contract that Hilt_AuthenticationActivity.inject calls on its component to inject an
 * AuthenticationActivity.
 */
package com.lanlenia.android.authentication;

public interface AuthenticationActivityInjector
{
    void injectAuthenticationActivity(AuthenticationActivity activity);
}
