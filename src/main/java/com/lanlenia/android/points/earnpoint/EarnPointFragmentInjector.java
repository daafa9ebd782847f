/*
 * EarnPointFragment's Hilt base casts its component to this type to inject the fragment.
 */
package com.lanlenia.android.points.earnpoint;

public interface EarnPointFragmentInjector {
    void injectEarnPointFragment(EarnPointFragment earnPointFragment);
}
