/*
 * Hilt_RecentOrderFragment casts its component to this type to inject the fragment.
 */
package com.lanlenia.android.recentorder;

public interface RecentOrderFragmentInjector {

    void inject(RecentOrderFragment recentOrderFragment);
}
