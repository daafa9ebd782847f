/*
 * Holds the fully qualified MessageDetailsViewModel class name as a constant.
 */
package com.lanlenia.android.inbox.messagedetails;

public final class MessageDetailsViewModelName {
    public static String getViewModelName() {
        return "com.lanlenia.android.inbox.messagedetails.MessageDetailsViewModel";
    }
}
