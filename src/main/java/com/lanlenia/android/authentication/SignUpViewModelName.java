/*
 * Returns the fully qualified ViewModel class name that SignUpViewModelKey wraps.
 */
package com.lanlenia.android.authentication;

public final class SignUpViewModelName
{
    public static String getViewModelName()
    {
        return "com.lanlenia.android.authentication.SignUpViewModel";
    }
}
