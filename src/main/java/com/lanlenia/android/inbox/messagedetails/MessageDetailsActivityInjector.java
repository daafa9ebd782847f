/*
 * Contract that Hilt_MessageDetailsActivity casts its component to before injecting.
 */
package com.lanlenia.android.inbox.messagedetails;

public interface MessageDetailsActivityInjector {
    void injectActivity(MessageDetailsActivity messagedetailsactivity);

}
