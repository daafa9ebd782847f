/*
 * Contract that Hilt_LocationMapViewFragment casts its component to for injection.
 */
package com.lanlenia.android.locationmap;

public interface LocationMapViewFragmentInjector {
    void injectViewFragment(LocationMapFragment2 locationmapviewfragment);

}
