/*
 * MyPointsFragment's Hilt base casts its component to this type to inject the fragment.
 */
package com.lanlenia.android.points;

public interface MyPointsFragmentInjector {
    void injectMyPointsFragment(MyPointsFragment myPointsFragment);
}
