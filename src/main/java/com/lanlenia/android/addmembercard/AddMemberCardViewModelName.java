/*
 * Returns the fully qualified ViewModel class name that AddMemberCardViewModelKey wraps.
 */
package com.lanlenia.android.addmembercard;

public final class AddMemberCardViewModelName
{
    public static String getViewModelName()
    {
        return "com.lanlenia.android.addmembercard.AddMemberCardViewModel";
    }
}
