/*
 * Hilt_SelectStoreActivity casts its component to this type to inject the activity.
 */
package com.lanlenia.android.selectstore;

public interface SelectStoreActivityInjector {

    void inject(SelectStoreActivity selectStoreActivity);
}
