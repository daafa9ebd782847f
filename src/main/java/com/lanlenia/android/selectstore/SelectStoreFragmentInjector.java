/*
 * Hilt_SelectStoreFragment casts its component to this type to inject the fragment.
 */
package com.lanlenia.android.selectstore;

public interface SelectStoreFragmentInjector {

    void inject(SelectStoreFragment selectStoreFragment);
}
