/*
 * Hilt_RecentOrderActivity casts its component to this type to inject the activity.
 */
package com.lanlenia.android.recentorder;

public interface RecentOrderActivityInjector {

    void inject(RecentOrderActivity recentOrderActivity);
}
