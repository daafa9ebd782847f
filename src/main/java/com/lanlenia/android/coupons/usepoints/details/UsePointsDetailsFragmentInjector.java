/*
 * Lets Hilt_UsePointsDetailsFragment inject the fragment once, on its first attach.
 */
package com.lanlenia.android.coupons.usepoints.details;

public interface UsePointsDetailsFragmentInjector {
    void injectUsePointsDetailsFragment(UsePointsDetailsFragment fragment);
}
