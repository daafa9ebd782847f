/*
 * Contract that Hilt_SignUpFragment.inject calls on its component to inject a SignUpFragment.
 */
package com.lanlenia.android.authentication;

public interface SignUpFragmentInjector
{
    void injectSignUpFragment(SignUpFragment fragment);
}
