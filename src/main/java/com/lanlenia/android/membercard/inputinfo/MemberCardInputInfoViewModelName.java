/*
 * Holds the input info view model's fully qualified class name as a constant string.
 */
package com.lanlenia.android.membercard.inputinfo;

public final class MemberCardInputInfoViewModelName {
    public static String getViewModelName(){return "com.lanlenia.android.membercard.inputinfo.MemberCardInputInfoViewModel";}
}
