/*
 * PointInformationFragment's Hilt base casts its component to this type to inject the fragment.
 */
package com.lanlenia.android.points.information;

public interface PointInformationFragmentInjector {
    void injectPointInformationFragment(PointInformationFragment pointInformationFragment);
}
