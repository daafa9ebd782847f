/*
 * Contract that Hilt_LocationMapPreviewFragment casts its component to for injection.
 */
package com.lanlenia.android.locationmap;

public interface LocationMapPreviewFragmentInjector {
    void injectPreviewFragment(LocationMapPreviewFragment onboardingmapfragment);

}
