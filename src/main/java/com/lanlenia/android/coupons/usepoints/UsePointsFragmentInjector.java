/*
 * Lets Hilt_UsePointsFragment inject the fragment once, on its first attach.
 */
package com.lanlenia.android.coupons.usepoints;

public interface UsePointsFragmentInjector {
    void injectUsePointsFragment(UsePointsFragment fragment);
}
